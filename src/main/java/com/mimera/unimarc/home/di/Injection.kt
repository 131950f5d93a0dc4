package com.mimera.unimarc.home.di

import com.mimera.core.network.TemporaryCouponApi
import com.mimera.core.util.tos.TosContract
import com.mimera.core.util.tos.TosPresenter
import com.mimera.unimarc.home.benefitsclub.BenefitsClubContract
import com.mimera.unimarc.home.benefitsclub.BenefitsClubPresenter
import com.mimera.unimarc.home.benefitsclub.benefitdetails.BenefitDetailsContract
import com.mimera.unimarc.home.benefitsclub.benefitdetails.BenefitDetailsPresenter
import com.mimera.unimarc.home.benefitsclub.domain.GetBenefitsUseCase
import com.mimera.unimarc.home.branch.BranchContract
import com.mimera.unimarc.home.branch.BranchPresenter
import com.mimera.unimarc.home.branch.details.DetailsContract
import com.mimera.unimarc.home.branch.details.DetailsPresenter
import com.mimera.unimarc.home.branch.list.ListContract
import com.mimera.unimarc.home.branch.list.ListPresenter
import com.mimera.unimarc.home.branch.search.SearchContract
import com.mimera.unimarc.home.branch.search.SearchPresenter
import com.mimera.unimarc.home.catalog.CatalogContract
import com.mimera.unimarc.home.catalog.CatalogPresenter
import com.mimera.unimarc.home.couponsearch.CouponSearchContract
import com.mimera.unimarc.home.couponsearch.CouponSearchPresenter
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.data.source.BenefitDataSource
import com.mimera.unimarc.home.data.source.BranchDataSource
import com.mimera.unimarc.home.data.source.CatalogLinkDataSource
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import com.mimera.unimarc.home.data.source.InAppNotificationDataSource
import com.mimera.unimarc.home.data.source.TutorialDataSource
import com.mimera.unimarc.home.data.source.local.CatalogLinkLocalDataSource
import com.mimera.unimarc.home.data.source.local.CouponLocalDataSource
import com.mimera.unimarc.home.data.source.local.CouponsAssetLabelLocalDataSource
import com.mimera.unimarc.home.data.source.local.HomeItemsLocalDataSource
import com.mimera.unimarc.home.data.source.remote.BranchRemoteDataSource
import com.mimera.unimarc.home.data.source.remote.CatalogLinkRemoteDataSource
import com.mimera.unimarc.home.data.source.remote.CouponRemoteDataSource
import com.mimera.unimarc.home.data.source.remote.CouponsAssetLabelRemoteDataSource
import com.mimera.unimarc.home.data.source.remote.HomeItemsRemoteDataSource
import com.mimera.unimarc.home.data.source.util.GetDataFromHomeHelper
import com.mimera.unimarc.home.domain.ActivateCouponUseCase
import com.mimera.unimarc.home.domain.ChangeAvatarUseCase
import com.mimera.unimarc.home.domain.ChangePasswordUseCase
import com.mimera.unimarc.home.domain.DislikeCouponUseCase
import com.mimera.unimarc.home.domain.GetBranchesUseCase
import com.mimera.unimarc.home.domain.GetCatalogUseCase
import com.mimera.unimarc.home.domain.GetCouponProductsUseCase
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.domain.GetCustomCouponUseCase
import com.mimera.unimarc.home.domain.GetHomeItemsUseCase
import com.mimera.unimarc.home.domain.GetLikedCouponUseCase
import com.mimera.unimarc.home.domain.GetNotificationsUseCase
import com.mimera.unimarc.home.domain.LikeCouponUseCase
import com.mimera.unimarc.home.domain.ShouldShowPaymentsUseCase
import com.mimera.unimarc.home.domain.UnlikeCouponUseCase
import com.mimera.unimarc.home.domain.UpdateCouponStateUseCase
import com.mimera.unimarc.home.domain.VerifyWithCodeUseCase
import com.mimera.unimarc.home.filter.coupon.CouponFilterContract
import com.mimera.unimarc.home.filter.coupon.CouponFilterPresenter
import com.mimera.unimarc.home.home.domain.GetInAppNotificationsUseCase
import com.mimera.unimarc.home.home.domain.GetTutorialUseCase
import com.mimera.unimarc.home.myInfo.MyInfoContract
import com.mimera.unimarc.home.myInfo.MyInfoPresenter
import com.mimera.unimarc.home.myInfo.address.AddressContract
import com.mimera.unimarc.home.myInfo.address.AddressPresenter
import com.mimera.unimarc.home.myInfo.changepassword.ChangePasswordContract
import com.mimera.unimarc.home.myInfo.changepassword.ChangePasswordPresenter
import com.mimera.unimarc.home.myInfo.confirmEmail.ConfirmEmailContract
import com.mimera.unimarc.home.myInfo.confirmEmail.ConfirmEmailPresenter
import com.mimera.unimarc.home.myInfo.editfield.EditFieldContract
import com.mimera.unimarc.home.myInfo.editfield.EditFieldPresenter
import com.mimera.unimarc.home.myInfo.emailsent.EmailSentContract
import com.mimera.unimarc.home.myInfo.emailsent.EmailSentPresenter
import com.mimera.unimarc.home.myInfo.entrypin.EntryPinContract
import com.mimera.unimarc.home.myInfo.entrypin.EntryPinPresenter
import com.mimera.unimarc.home.myInfo.entrypin.domain.RequestNewCodeUseCase
import com.mimera.unimarc.home.myInfo.registrycomplete.RegistryCompleteContract
import com.mimera.unimarc.home.myInfo.registrycomplete.RegistryCompletePresenter
import com.mimera.unimarc.home.myInfo.username.UsernameContract
import com.mimera.unimarc.home.myInfo.username.UsernamePresenter
import com.mimera.unimarc.home.myaccountfragment.MyAccountContract
import com.mimera.unimarc.home.myaccountfragment.MyAccountPresenter
import com.mimera.unimarc.home.notifications.NotificationsContract
import com.mimera.unimarc.home.notifications.NotificationsPresenter
import com.mimera.unimarc.home.notifications.domain.MarkNotificationAsReadUseCase
import com.mimera.unimarc.home.paymentmethods.PaymentMethodsContract
import com.mimera.unimarc.home.paymentmethods.PaymentMethodsPresenter
import com.mimera.unimarc.home.paymentmethods.addpaymentmethod.AddPaymentMethodContract
import com.mimera.unimarc.home.paymentmethods.addpaymentmethod.AddPaymentMethodPresenter
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethodDataSource
import com.mimera.unimarc.home.paymentmethods.domain.AddPaymentMethodUseCase
import com.mimera.unimarc.home.paymentmethods.domain.DeletePaymentMethodUseCase
import com.mimera.unimarc.home.paymentmethods.domain.GetPaymentMethodsUseCase
import com.mimera.unimarc.home.paymentmethods.domain.SetFavoritePaymentMethodUseCase
import com.mimera.unimarc.home.paymentmethods.network.PaymentMethodsApi
import com.mimera.unimarc.home.singlecoupontype.SingleCouponTypeContract
import com.mimera.unimarc.home.singlecoupontype.SingleCouponTypePresenter
import com.mimera.unimarc.home.util.FreeWifiConnector
import com.mimera.unimarc.home.util.HomePreferences
import com.mimera.unimarc.home.util.NotrosHandler
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, at the moment get() is called, so their order in this block
 * does not matter. Every get() not satisfied here must be provided by another module loaded into
 * the same container. Otherwise resolution fails the first time the dependent definition is
 * requested, not at startup.
 */
val homeModule =  module {
    // Single, so every consumer shares one HomePreferences. It wraps the preferences object
    // registered under "shared_preferences"; that qualifier must match the providing definition
    // exactly.
    single {
        HomePreferences(
            get(named("shared_preferences"))
        )
    }

    // Factory, so each get() builds a new API object from the shared Retrofit instance.
    factory {
        TemporaryCouponApi.invoke(
            retrofit = get()
        )
    }

    // Presenters are factories so each screen gets its own presenter state. They are bound to the
    // Contract interface, so consumers must request Contract.Presenter; asking for the concrete
    // class finds no definition.
    factory<BranchContract.Presenter> {
        BranchPresenter(
            isInternetAvailableUseCase = get(),
            getBranchesUseCase = get()
        )
    }

    factory {
        TutorialDataSource(
            api = get(),
            dispatcher = get(named("io"))
        )
    }

    factory {
        GetTutorialUseCase(
            tutorialDataSource = get()
        )
    }

    factory<MyInfoContract.Presenter>{
        MyInfoPresenter(
            getMyDataUseCase = get(),
            getHomeItemsUseCase = get(),
            getDataFromHome = get()
        )
    }

    factory<PaymentMethodsContract.Presenter>{
        PaymentMethodsPresenter(
            isInternetAvailableUseCase = get(),
            getPaymentMethodsUseCase = get(),
            setFavoritePaymentMethodUseCase = get(),
            deletePaymentMethodUseCase = get()
        )
    }

    factory<AddPaymentMethodContract.Presenter>{
        AddPaymentMethodPresenter(
            isInternetAvailableUseCase = get(),
            addPaymentMethodUseCase = get()
        )
    }

    factory<MyAccountContract.Presenter>{
        MyAccountPresenter(
            isInternetAvailableUseCase = get(),
            validateEmailUseCase = get(),
            getMyDataUseCase = get(),
            onLogoutUseCase = get(),
            getGifUseCase = get(),
            getValuesUseCase = get(),
            changeAvatarUseCase = get(),
            retry = get(),
            profile = get()
        )
    }

    // The single positional get() resolves by the constructor parameter's type, not by a name.
    factory<TosContract.Presenter>{
        TosPresenter(
            get()
        )
    }

    factory<CouponFilterContract.Presenter> {
        CouponFilterPresenter(
            getFilterAssetsUseCase = get()
        )
    }

    factory<CatalogContract.Presenter>{
        CatalogPresenter(
            isInternetAvailableUseCase = get(),
            validateLinkUseCase = get(),
            getCatalogUseCase = get()
        )
    }

    factory<ConfirmEmailContract.Presenter>{
        ConfirmEmailPresenter(
            isInternetAvailableUseCase = get(),
            validateEmailUseCase = get(),
            getMyDataUseCase = get(),
            saveMyDataUseCase = get()
        )
    }

    // The unqualified BranchDataSource takes the "branchRemote" definition as its remote. Both are
    // singles, so the whole container shares one wrapper around one remote instance. Any get()
    // without a qualifier for this type resolves to this wrapper, not to the remote.
    single {
        BranchDataSource(
            remote = get(qualifier = named("branchRemote"))
        )
    }

    // This binds BranchRemoteDataSource under the BranchDataSource type, so the qualifier is the
    // only thing that separates it from the unqualified BranchDataSource above. Without
    // "branchRemote" there would be two unqualified definitions of the same type and they would
    // clash. An unqualified get() never returns this one.
    single<BranchDataSource>(qualifier = named("branchRemote")) {
        BranchRemoteDataSource(
            api = get(),
            dispatcher = get(named("io"))
        )
    }

    // Qualified so both catalog implementations can be registered under the CatalogLinkDataSource
    // type.
    factory<CatalogLinkDataSource>(qualifier = named("catalogRemote")) {
        CatalogLinkRemoteDataSource(
            api = get(),
            dispatcher = get(named("io"))
        )
    }

    factory<CatalogLinkDataSource>(qualifier = named("catalogLocal")) {
        CatalogLinkLocalDataSource(
            preferencesHelper = get()
        )
    }

    // Composite catalog source built from the "catalogLocal" and "catalogRemote" definitions,
    // which share its type. Each get() builds a fresh composite with fresh local and remote
    // instances, so none of them keeps state between requests. Renaming either qualifier string
    // requires changing it in both places.
    factory {
        CatalogLinkDataSource(
            local = get(qualifier = named("catalogLocal")),
            remote = get(qualifier = named("catalogRemote")),
            dispatcher = get(named("io"))
        )
    }

    // Factory, so Profile carries no state shared between consumers. Each get() builds a new one
    // from the data source, Gson and preferences helper.
    factory {
        Profile(
            dataSource = get(),
            gson = get(),
            preferencesHelper = get()
        )
    }

    // An unqualified get() here never yields the "branchRemote" definition, whatever the parameter
    // is named. Reaching the remote directly requires naming the qualifier.
    factory {
        GetBranchesUseCase(
            branchRemoteDataSource = get()
        )
    }

    factory {
        GetCatalogUseCase(
            catalogLinkDataSource = get()
        )
    }

    factory<HomeItemsDataSource>(qualifier = named("homeItemsRemote")) {
        HomeItemsRemoteDataSource(
            api = get(),
            dispatcher = get(named("io"))
        )
    }

    factory<HomeItemsDataSource>(qualifier = named("homeItemsLocal")) {
        HomeItemsLocalDataSource(
            preferencesHelper = get()
        )
    }

    // Same local/remote pattern as the catalog source. The qualifier strings must match the two
    // definitions above exactly, or resolution fails when this is requested.
    factory {
        HomeItemsDataSource(
            remote = get(qualifier = named("homeItemsRemote")),
            local = get(qualifier = named("homeItemsLocal")),
            dispatcher = get(named("io"))
        )
    }

    factory {
        GetHomeItemsUseCase(
            homeItemsDataSource = get()
        )
    }

    // The remote coupon source also depends on Profile. Profile is a factory, so each remote
    // coupon source built here gets its own Profile instance.
    factory<CouponDataSource>(qualifier = named("couponsRemote")) {
        CouponRemoteDataSource(
            api = get(),
            profile = get(),
            ioDispatcher = get(named("io"))
        )
    }

    factory<CouponDataSource>(qualifier = named("couponsLocal")) {
        CouponLocalDataSource(
            ioDispatcher = get(named("io"))
        )
    }

    // Unlike the other composites, this one and the label composite take a dispatchersProvider
    // instead of the "io" dispatcher. Their parts still receive the "io" dispatcher directly.
    factory {
        CouponDataSource(
            remote = get(qualifier = named("couponsRemote")),
            local = get(qualifier = named("couponsLocal")),
            dispatchersProvider = get()
        )
    }

    factory {
        GetCouponsUseCase(
            couponDataSource = get()
        )
    }

    factory {
        GetCustomCouponUseCase(
            couponDataSource = get()
        )
    }

    // Factory, so each presenter that injects this helper gets its own instance. It pulls the home
    // items, branches and catalog use cases, each resolved as its own fresh factory instance.
    factory {
        GetDataFromHomeHelper(
            getMyDataUseCase = get(),
            getHomeItemsUseCase = get(),
            getBranchesUseCase = get(),
            getCatalogUseCase = get(),
            stateNotifier = get(),
            isInternetAvailableUseCase = get(),
            getGifUseCase = get()
        )
    }

    factory {
        ActivateCouponUseCase(
            isInternetAvailableUseCase = get(),
            couponDataSource = get()
        )
    }

    factory {
        UnlikeCouponUseCase(
            couponDataSource = get()
        )
    }

    factory {
        LikeCouponUseCase(
            couponDataSource = get()
        )
    }

    factory {
        DislikeCouponUseCase(
            couponDataSource = get()
        )
    }

    factory {
        GetLikedCouponUseCase(
            couponDataSource = get()
        )
    }

    factory {
        GetCouponProductsUseCase(
            couponDataSource = get()
        )
    }

    factory<EditFieldContract.Presenter>{
        EditFieldPresenter(
            isInternetAvailableUseCase = get(),
            validateNameUseCase = get(),
            validateEmailUseCase = get(),
            validatePhoneUseCase = get(),
            saveMyDataUseCase = get()
        )
    }

    factory<EmailSentContract.Presenter>{
        EmailSentPresenter(
            validateCodeUseCase = get(),
            getMyDataUseCase = get(),
            requestNewCodeUseCase = get()
        )
    }

    factory<RegistryCompleteContract.Presenter>{
        RegistryCompletePresenter(
            getMyDataUseCase = get()
        )
    }

    factory<EntryPinContract.Presenter>{
        EntryPinPresenter(
            getMyDataUseCase = get(),
            requestNewCodeUseCase = get()
        )
    }

    factory<ChangePasswordContract.Presenter>{
        ChangePasswordPresenter(
            isInternetAvailableUseCase = get(),
            validatePasswordUseCase = get(),
            changePasswordUseCase = get()
        )
    }

    factory {
        ChangePasswordUseCase(
            profile = get(),
            preferencesHelper = get()
        )
    }

    factory {
        VerifyWithCodeUseCase(
            profile = get(),
            preferencesHelper = get()
        )
    }

    factory<AddressContract.Presenter>{
        AddressPresenter(
            getMyDataUseCase = get(),
            isInternetAvailableUseCase = get(),
            validateStateUseCase = get(),
            validatePlaceUseCase = get(),
            validateStreetUseCase = get(),
            validateNumberUseCase = get(),
            saveMyDataUseCase = get(),
            getRegionsUseCase = get(),
            getProvincesUseCase = get(),
            getCommunesUseCase = get()
        )
    }

    factory {
        ChangeAvatarUseCase(
            profile = get(),
            preferencesHelper = get()
        )
    }

    factory {
        UpdateCouponStateUseCase(
            couponDataSource = get()
        )
    }

    factory<ListContract.Presenter>{
        ListPresenter(
            getDataFromHome = get(),
            validatePromotionUseCase = get(),
            getPromotionImagesUseCase = get()
        )
    }

    factory<DetailsContract.Presenter>{
        DetailsPresenter(
            getDataFromHome = get(),
            validatePromotionUseCase = get()
        )
    }

    // Takes no injected dependencies; it is still a factory so each screen gets a fresh instance.
    factory<SearchContract.Presenter> {
        SearchPresenter()
    }

    factory<NotificationsContract.Presenter>{
        NotificationsPresenter(
            isInternetAvailableUseCase = get(),
            getNotificationsUseCase = get(),
            markNotificationAsReadUseCase = get()
        )
    }

    factory<CouponSearchContract.Presenter>{
        CouponSearchPresenter(
            getValuesUseCase = get(),
            searchCouponsUseCase = get(),
            getGifUseCase = get(),
            getAssetsUseCase = get(),
            getLabelsUseCase = get()
        )
    }

    factory<SingleCouponTypeContract.Presenter>{
        SingleCouponTypePresenter(
            getValuesUseCase = get(),
            searchCouponsUseCase = get(),
            getGifUseCase = get(),
            getLabelsUseCase = get(),
            getGraphicsUseCase = get()
        )
    }

    factory {
        GetNotificationsUseCase(
            homeItemsDataSource = get()
        )
    }

    factory {
        MarkNotificationAsReadUseCase(
            homeItemsDataSource = get()
        )
    }

    factory<BenefitsClubContract.Presenter> {
        BenefitsClubPresenter(
            redirectHelper = get(),
            getGifUseCase = get(),
            getBenefitsAssetsUseCase = get(),
            getBenefitsUseCase = get()
        )
    }

    factory {
        BenefitDataSource(
            api = get()
        )
    }

    factory {
        GetBenefitsUseCase(
            dataSource = get()
        )
    }

    factory<BenefitDetailsContract.Presenter> {
        BenefitDetailsPresenter(
            getGifUseCase = get(),
            getGraphicsUseCase = get(),
            getCommunesUseCase = get(),
            getBranchesUseCase = get()
        )
    }

    factory {
        NotrosHandler(
            context = get()
        )
    }

    // Factory with no dependencies; each injection point gets a new connector.
    factory {
        FreeWifiConnector()
    }

    factory {
        InAppNotificationDataSource(
            api = get()
        )
    }

    factory {
        GetInAppNotificationsUseCase(
            inAppNotificationDataSource = get()
        )
    }

    // Qualified so the remote and local label sources can share the CouponsAssetLabelDataSource
    // type. It is written with an explicit qualifier argument, which resolves the same as the
    // positional form used elsewhere.
    factory<CouponsAssetLabelDataSource>(qualifier = named("labelsRemote")) {
        CouponsAssetLabelRemoteDataSource(
            api = get(),
            ioDispatcher = get(qualifier = named("io"))
        )
    }

    // Takes no dependencies, so it holds only what it builds itself.
    factory<CouponsAssetLabelDataSource>(qualifier = named("labelsLocal")) {
        CouponsAssetLabelLocalDataSource()
    }

    // Composite label source. It is a factory, so its local part is rebuilt on every request and
    // cannot keep data between them.
    factory {
        CouponsAssetLabelDataSource(
            remote = get(qualifier = named("labelsRemote")),
            local = get(qualifier = named("labelsLocal")),
            dispatchersProvider = get()
        )
    }

    factory {
        RequestNewCodeUseCase(
            registrationDataSource = get()
        )
    }

    // Single, so every PaymentMethodDataSource built below wraps the same API instance, created
    // once from the preferences helper and Retrofit.
    single {
        PaymentMethodsApi(
            preferencesHelper = get(),
            retrofit = get()
        )
    }

    factory {
        AddPaymentMethodUseCase(
            paymentMethodDataSource = get()
        )
    }

    factory {
        GetPaymentMethodsUseCase(
            paymentMethodDataSource = get()
        )
    }

    factory {
        DeletePaymentMethodUseCase(
            paymentMethodDataSource = get()
        )
    }

    factory {
        SetFavoritePaymentMethodUseCase(
            paymentMethodDataSource = get()
        )
    }

    // Factory around the shared PaymentMethodsApi. All four payment use cases above resolve it
    // through an unqualified get().
    factory {
        PaymentMethodDataSource(
            paymentMethodsApi = get()
        )
    }

    factory {
        ShouldShowPaymentsUseCase(
            getConfigUseCase = get()
        )
    }

    factory<UsernameContract.Presenter>{
        UsernamePresenter(
            isInternetAvailableUseCase = get(),
            getMyDataUseCase = get(),
            submitUsernameUseCase = get()
        )
    }
}
