/*
 * Declares the home feature's Koin definitions in one module and packs it into a list with
 * visitsModule, so both are loaded together. Each presenter factory reads its view, and sometimes
 * more values, from parameters the caller passes with parametersOf, in the declared order and with
 * matching types. All other collaborators come from get() and must be defined in whatever modules
 * are loaded with this list. Offer data goes from AccumulateOffersApi through a named remote data
 * source into an unnamed repository. Every definition here except the API is a factory, so each
 * injection builds a new instance.
 */
package com.mimera.unimarc.home.di

import cl.reign.smu.sso.di.SsoContext
import cl.reign.smu.sso.ui.util.auth.AuthHandler
import cl.reign.smu.sso.ui.util.auth.Idp
import cl.reign.unimarc.savingvisits.di.visitsModule
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.accumulateextra.AccumulateExtraContract
import com.mimera.unimarc.home.accumulateextra.AccumulateExtraPresenter
import com.mimera.unimarc.home.coupondetails.CouponDetailsContract
import com.mimera.unimarc.home.coupondetails.CouponDetailsPresenter
import com.mimera.unimarc.home.couponproducts.CouponProductsContract
import com.mimera.unimarc.home.couponproducts.CouponProductsPresenter
import com.mimera.unimarc.home.coupons.MyCouponsContract
import com.mimera.unimarc.home.coupons.MyCouponsPresenter
import com.mimera.unimarc.home.coupons.adapter.CouponsContainerContract
import com.mimera.unimarc.home.coupons.adapter.CouponsContainerPresenter
import com.mimera.unimarc.home.data.source.AccumulateOffersDataSource
import com.mimera.unimarc.home.data.source.AccumulateOffersRepository
import com.mimera.unimarc.home.data.source.remote.AccumulateOffersRemoteDataSource
import com.mimera.unimarc.home.domain.GetAccumulateOffersUseCase
import com.mimera.unimarc.home.filteredCoupons.coupon.CouponFilteredContract
import com.mimera.unimarc.home.filteredCoupons.coupon.CouponFilteredPresenter
import com.mimera.unimarc.home.home.HomeContract
import com.mimera.unimarc.home.home.HomePresenter
import com.mimera.unimarc.home.network.AccumulateOffersApi
import com.mimera.unimarc.home.registeremail.RegisterEmailContract
import com.mimera.unimarc.home.registeremail.RegisterEmailPresenter
import com.mimera.unimarc.home.registeremail.domain.RegisterEmailUseCase
import com.mimera.unimarc.home.socialnetworks.SocialNetworksContract
import com.mimera.unimarc.home.socialnetworks.SocialNetworksPresenter
import com.mimera.unimarc.home.socialnetworks.domain.LinkFirebaseTokenUseCase
import com.mimera.unimarc.home.socialnetworks.domain.UnlinkFirebaseTokenUseCase
import com.mimera.unimarc.home.socialnetworks.success.SuccessContract
import com.mimera.unimarc.home.socialnetworks.success.SuccessPresenter
import com.mimera.unimarc.home.socialnetworks.util.SocialNetworkArgs
import com.mimera.unimarc.home.switcher.SwitcherContract
import com.mimera.unimarc.home.switcher.SwitcherPresenter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier value passed to named(...) so that the remote data source and the repository can both
 * be bound to AccumulateOffersDataSource without clashing.
 */
val offersRemote = "offers-remote"

/**
 * Use with Koin
 */
@ExperimentalCoroutinesApi
val homeUnimarcModule = listOf(module {
    // Koin looks up definitions when an instance is requested, so the order of these calls does
    // not have to follow dependency order.
    factoryHomeContractPresenter()
    factoryAccumulateOffersDataSource()
    factoryAccumulateOffersUseCase()
    factorypAccumulateExtraContractPresenter()
    factoryRegisterEmailUseCase()
    factoryRegisterEmailContractPresenter()
    factorySwitcherContractPresenter()
    factorySocialNetworksContractPresenter()
    factoryLinkFirebaseTokenUseCase()
    factoryUnlinkFirebaseTokenUseCase()
    factoryAuthHandler()
    factorySuccessContractPresenter()

    // Filtered Coupons
    factoryCouponsContainerPresenter()
    factoryCouponsContractPresenter()
    factoryCouponFilteredContractPresenter()
    factoryCouponDetailsContractPresenter()
    factoryCouponProductsContractPresenter()
}, visitsModule)

/**
 * Needs exactly one injection parameter, the view. formatId is not injected: it is the
 * interceptor's FORMAT_ID_VALUE converted to a String at construction time.
 */
@ExperimentalCoroutinesApi
private fun Module.factoryHomeContractPresenter() = factory<HomeContract.Presenter> { (view: HomeContract.View) ->
    HomePresenter(
        view = view,
        getHomeItems = get(),
        tokenInfo = get(),
        getNotifications = get(),
        logout = get(),
        activateCouponUseCase = get(),
        getUserInfoUseCase = get(),
        wifiConnector = get(),
        preferences = get(),
        profile = get(),
        getTutorial = get(),
        getInAppNotifications = get(),
        homePreferences = get(),
        analyticsTracker = get(),
        unlikeCoupon = get(),
        formatId = UnauthorizedInterceptor.FORMAT_ID_VALUE.toString()
    )
}

private fun Module.factoryAccumulateOffersDataSource() {
    // Registered as single, so one API instance is reused by every remote data source built in
    // this container.
    single<AccumulateOffersApi> { AccumulateOffersApi.Factory.create() }

    // The three get() calls are resolved by the constructor's parameter types, in positional
    // order, from definitions outside this module.
    factory<AccumulateOffersDataSource>(named(offersRemote)) {
        AccumulateOffersRemoteDataSource(get(), get(), get())
    }

    // This unqualified binding is what a plain request for AccumulateOffersDataSource returns. It
    // must pull the remote through the qualifier, because an unqualified get() of the same type
    // here would resolve this same definition again.
    factory<AccumulateOffersDataSource> {
        AccumulateOffersRepository(remote = get(named(offersRemote)))
    }
}

/**
 * Builds a new use case on every injection, with the repository argument resolved by its
 * constructor type.
 */
private fun Module.factoryAccumulateOffersUseCase() = factory {
    GetAccumulateOffersUseCase(repository = get())
}

/**
 * Takes only the view as a parameter; the offers use case comes from the definition above.
 */
@ExperimentalCoroutinesApi
private fun Module.factorypAccumulateExtraContractPresenter() = factory<AccumulateExtraContract.Presenter> { (view: AccumulateExtraContract.View) ->
    AccumulateExtraPresenter(
        view = view,
        accumulateOffersUseCase = get()
    )
}

/**
 * Takes only the view as a parameter; the remaining eight dependencies are resolved by type.
 */
@ExperimentalCoroutinesApi
private fun Module.factorySwitcherContractPresenter() = factory<SwitcherContract.Presenter> { (view: SwitcherContract.View) ->
    SwitcherPresenter(
        view = view,
        getUserInfoUseCase = get(),
        profile = get(),
        analyticsTracker = get(),
        locFormatsUseCase = get(),
        preferences = get(),
        getCustomCoupon = get(),
        activateCouponUseCase = get(),
        subscribeNotifications = get()
    )
}

private fun Module.factoryRegisterEmailUseCase() = factory {
    RegisterEmailUseCase(
        authDataSource = get()
    )
}

/**
 * The email validator delegate is resolved with the same view passed on through parametersOf, so
 * its own definition must accept that view as its first parameter.
 */
@ExperimentalCoroutinesApi
private fun Module.factoryRegisterEmailContractPresenter() = factory<RegisterEmailContract.Presenter> { (view: RegisterEmailContract.View) ->
    RegisterEmailPresenter(
        view = view,
        registerEmail = get(),
        safetyNet = get(),
        emailValidatorDelegate = get { parametersOf(view) }
    )
}

/**
 * Callers pass the view first and the arguments second. The arguments have a nullable type and are
 * handed to the presenter as current.
 */
private fun Module.factorySocialNetworksContractPresenter() = factory<SocialNetworksContract.Presenter> { (view:SocialNetworksContract.View, args: SocialNetworkArgs?) ->
    SocialNetworksPresenter(
        view = view,
        current = args,
        linkFirebaseToken = get(),
        unlinkFirebaseToken = get()
    )
}

private fun Module.factoryLinkFirebaseTokenUseCase() = factory {
    LinkFirebaseTokenUseCase(
        userDataSource = get()
    )
}

private fun Module.factoryUnlinkFirebaseTokenUseCase() = factory {
    UnlinkFirebaseTokenUseCase(
        userDataSource = get()
    )
}

/**
 * No AuthHandler is built here. Each request fetches one from the root scope of the SSO library's
 * own container, so that container must be ready whenever this definition is resolved.
 */
private fun Module.factoryAuthHandler() = factory {
    SsoContext.get().scopeRegistry.rootScope.get<AuthHandler>()
}

/**
 * Callers must pass the view and then an Idp. The presenter gets nothing else from the container.
 */
private fun Module.factorySuccessContractPresenter() = factory<SuccessContract.Presenter> { (view:SuccessContract.View, idp: Idp) ->
    SuccessPresenter(
        view = view,
        idp = idp
    )
}

/**
 * Takes only the view. The coupon query and state-update use cases are resolved by type.
 */
@ExperimentalCoroutinesApi
private fun Module.factoryCouponsContractPresenter() = factory<MyCouponsContract.Presenter> { (view: MyCouponsContract.View) ->
    MyCouponsPresenter(
        view = view,
        getCouponsUseCase = get(),
        updateCouponState = get()
    )
}

// List<Nothing> fits any element type the presenter expects
@ExperimentalCoroutinesApi
private fun Module.factoryCouponsContainerPresenter() = factory<CouponsContainerContract.Presenter> { (view:CouponsContainerContract.View, tabs: List<Nothing>, tabsNumber: Int) ->
    CouponsContainerPresenter(
        view = view,
        goToPosition = tabsNumber,
        couponStore = tabs,
        activateCouponUseCase = get(),
        preferences = get(),
        homePreferences = get()
    )
}

/**
 * The parameters are read by position, so parametersOf(view, 1, 0, true) gives
 * initialSelectedOrder = 1, initialSelectedFilter = 0 and personal = true. Swapping the two Ints
 * would silently swap order and filter, because both have the same type.
 */
@ExperimentalCoroutinesApi
private fun Module.factoryCouponFilteredContractPresenter() = factory<CouponFilteredContract.Presenter> { (view:CouponFilteredContract.View, order: Int, filter: Int, personal: Boolean) ->
    CouponFilteredPresenter(
        view = view,
        getCouponsUseCase = get(),
        preferences = get(),
        initialSelectedOrder = order,
        initialSelectedFilter = filter,
        personal = personal
    )
}

/**
 * Callers must pass the view and then the coupon id as a String. The seven coupon use cases and
 * both preference objects come from the container.
 */
@ExperimentalCoroutinesApi
private fun Module.factoryCouponDetailsContractPresenter() = factory<CouponDetailsContract.Presenter> { (view:CouponDetailsContract.View, couponId: String) ->
    CouponDetailsPresenter(
        view = view,
        couponId = couponId,
        getCouponsUseCase = get(),
        getCouponProductsUseCase = get(),
        activateCouponUseCase = get(),
        unlikeCouponUseCase = get(),
        getLikedCouponUseCase = get(),
        likeCouponUseCase = get(),
        dislikeCouponUseCase = get(),
        preferences = get(),
        homePreferences = get()
    )
}

/**
 * Uses the same parameter order as the details presenter, a view and then a String coupon id, but
 * needs only the coupon and coupon-product use cases.
 */
@ExperimentalCoroutinesApi
private fun Module.factoryCouponProductsContractPresenter() = factory<CouponProductsContract.Presenter> { (view: CouponProductsContract.View, couponId: String) ->
    CouponProductsPresenter(
        view = view,
        couponId = couponId,
        getCouponsUseCase = get(),
        getCouponProductsUseCase = get()
    )
}
