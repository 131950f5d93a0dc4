/*
 * Drives the home screen on top of HomeBasePresenter, passing every constructor dependency up and
 * keeping the user-info use case, user preferences and analytics tracker for its own handlers. On
 * subscribe it loads user info and hands it to the base navigation setup. Incoming coupon lists
 * feed a single custom coupon into the view's custom coupon section. That coupon lives in
 * customCouponContainer, which onCouponsLoaded fills and the button and legal handlers read, so
 * those handlers do nothing until a list with a custom coupon has arrived. The remaining handlers
 * store a theme or forward clicks to view navigation.
 */
package com.mimera.unimarc.home.home

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenInfo
import com.mimera.core.data.entity.getLogicTypes
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.domain.LogoutUseCase
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.isFromCategory
import com.mimera.unimarc.home.domain.ActivateCouponUseCase
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.domain.GetHomeItemsUseCase
import com.mimera.unimarc.home.domain.GetNotificationsUseCase
import com.mimera.unimarc.home.domain.UnlikeCouponUseCase
import com.mimera.unimarc.home.home.domain.GetInAppNotificationsUseCase
import com.mimera.unimarc.home.home.domain.GetTutorialUseCase
import com.mimera.unimarc.home.util.FreeWifiConnector
import com.mimera.unimarc.home.util.HomePreferences
import com.mimera.unimarc.home.util.view.customcoupon.toToasterViewState
import com.mimera.unimarc.home.util.view.customcouponsection.toCustomCouponSectionViewState

class HomePresenter(
    view: HomeContract.View,
    getHomeItems: GetHomeItemsUseCase,
    tokenInfo: TokenInfo?,
    getNotifications: GetNotificationsUseCase,
    logout: LogoutUseCase,
    activateCouponUseCase: ActivateCouponUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    wifiConnector: FreeWifiConnector,
    private val preferences: UserPreferences,
    profile: Profile,
    getTutorial: GetTutorialUseCase,
    getInAppNotifications: GetInAppNotificationsUseCase,
    homePreferences: HomePreferences,
    private val analyticsTracker: AnalyticsTracker,
    unlikeCoupon: UnlikeCouponUseCase,
    formatId: String
) : HomeBasePresenter<HomeContract.View, HomeContract.Presenter>(
    view,
    getHomeItems,
    tokenInfo,
    getNotifications,
    logout,
    activateCouponUseCase,
    getUserInfoUseCase,
    wifiConnector,
    preferences,
    profile,
    getTutorial,
    getInAppNotifications,
    homePreferences,
    analyticsTracker,
    unlikeCoupon,
    formatId
),
    HomeContract.Presenter {
    /**
     * Holds a one-coupon CouponItems built from the custom coupon. Only onCouponsLoaded assigns
     * it, and only when a custom coupon is found, so it stays null before that.
     */
    private var customCouponContainer: GetCouponsUseCase.CouponItems? = null

    /**
     * First coupon of the container, or null when there is no container or it holds no coupons.
     */
    private val customCoupon: Coupon?
        get() = customCouponContainer?.coupons?.firstOrNull()

    override fun subscribe() {
        // Base setup runs first, then user info is requested.
        super.subscribe()
        getUserInfoUseCase(GetUserInfoUseCase.Params(true)) { result ->
            if (result.isSuccess()) {
                // On success the user data and the logic types from its viewLogicState, which may
                // be null, go to getNavigationItems. On failure only the loading indicator is
                // hidden.
                getNavigationItems(
                    result.getData(),
                    result.getData().viewLogicState?.getLogicTypes()
                )
            } else {
                view.showLoading(false)
            }
        }
    }

    override fun onThemeSelect(theme: Int) {
        // The theme is stored before the reload so the reloaded view reads the new value.
        preferences.setTheme(theme)
        view.reload()
    }

    override fun onLogoClick() {
        // m10Enabled is passed only when geoEnabled is set; otherwise the view's call without
        // arguments is used.
        if (preferences.geoEnabled)
            view.showOtherStores(preferences.m10Enabled)
        else
            view.showOtherStores()
    }

    override fun onCustomCouponButtonClicked() {
        // Nothing happens until onCouponsLoaded has stored a custom coupon. The coupon is read
        // once into a local so both result branches act on the same coupon.
        customCouponContainer?.let { container ->
            val customCoupon = customCoupon!!
            activateCoupon(customCoupon) { result ->
                if (result.isSuccess()) {
                    analyticsTracker.logEvent(AnalyticsEvent.HOME_CUSTOM_COUPON_ACTIVATED)
                    view.showCustomCouponToaster(customCoupon.toToasterViewState())
                    // After a successful activation the container goes to the second
                    // activateCoupon overload, whose callback feeds the container back through
                    // onCouponsLoaded to redraw the custom section.
                    activateCoupon(
                        container,
                        customCoupon
                    ) { _, _ ->
                        onCouponsLoaded(container)
                    }
                } else {
                    view.activationError()
                    // On failure the section is shown again, not loading, with the unchanged
                    // coupon.
                    view.showCustomCouponSection(
                        isLoading = false,
                        show = true,
                        coupon = customCoupon.toCustomCouponSectionViewState()
                    )
                }
            }
        }
    }

    override fun onCouponsLoaded(coupons: GetCouponsUseCase.CouponItems) {
        // find keeps only the first CUSTOM coupon: for a list of a regular coupon A, then custom
        // coupons B and C, only B is shown and stored.
        val value = coupons.coupons.find { it.isFromCategory(Type.CUSTOM) }
        if (value != null) {
            customCouponContainer = createCouponItems(listOf(value), emptyList())
            view.showCustomCouponSection(
                isLoading = false,
                show = true,
                coupon = value.toCustomCouponSectionViewState()
            )
        } else {
            // Without a custom coupon the section is hidden, and the field keeps any earlier
            // value.
            view.showCustomCouponSection(isLoading = false, show = false)
        }
    }

    override fun onCustomLegalClicked() {
        // Does nothing when no custom coupon is stored.
        customCoupon?.let { coupon -> view.goToLegal(coupon.legal) }
    }

    override fun onSeeDetailsClicked(coupon: Coupon) {
        view.goToDetails(coupon)
    }

    override fun onSeeVisitsClicked() {
        view.goToSavingVisits()
    }
}
