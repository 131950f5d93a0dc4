/*
 * Runs a switcher screen through its view. subscribe loads and caches the user's info, then either
 * sends the user to set an email or shows the avatar and updates the profile. Geo toggling,
 * permission results and location-based option checks update preferences and the view. The coupon
 * button activates the held coupon. Use-case callbacks update this state, and unsubscribe disposes
 * all five use cases.
 */
package com.mimera.unimarc.home.switcher

import android.location.Location

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.domain.LocFormatsUseCase
import com.mimera.core.domain.SubscribeNotificationsUseCase
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.getError
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.activateCoupon
import com.mimera.unimarc.home.domain.ActivateCouponUseCase
import com.mimera.unimarc.home.domain.GetCustomCouponUseCase
import com.mimera.unimarc.home.util.view.customcoupon.toToasterViewState
import com.mimera.unimarc.home.util.view.customcouponsection.toCustomCouponSectionViewState

class SwitcherPresenter(
    private val view: SwitcherContract.View,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private var profile: Profile,
    private val analyticsTracker: AnalyticsTracker,
    private val locFormatsUseCase: LocFormatsUseCase,
    private var preferences: UserPreferences,
    private var getCustomCoupon: GetCustomCouponUseCase,
    private var activateCouponUseCase: ActivateCouponUseCase,
    private val subscribeNotifications: SubscribeNotificationsUseCase
) : SwitcherContract.Presenter {
    /**
     * Cached after the first successful fetch, so later subscribe calls show it without another
     * request.
     */
    private var userInfo: UserInfo? = null

    var customCoupon: Coupon? = null

    init {
        // Registers itself with the view during construction, so the view holds its presenter
        // before any subscribe call.
        view.setPresenter(this)
    }

    /**
     * True while a user info load is running. subscribe skips the load while it is set, and both
     * the cached path and the fetch callback clear it.
     */
    private var busy = false

    /**
     * Disposes every use case this presenter calls, as the counterpart to subscribe.
     */
    override fun unsubscribe() {
        getUserInfoUseCase.dispose()
        locFormatsUseCase.dispose()
        getCustomCoupon.dispose()
        activateCouponUseCase.dispose()
        subscribeNotifications.dispose()
    }

    override fun subscribe() {
        if (!busy) {
            busy = true
            view.showLoading(true)
            userInfo?.let {
                // With cached info, the loading indicator shown just above is hidden again at
                // once.
                view.showLoading(false)
                show(it)
                busy = false
            } ?: getUserInfoUseCase(GetUserInfoUseCase.Params()) {
                view.showLoading(false)
                if (it.isSuccess()) {
                    userInfo = it.getData()
                    show(it.getData())
                } else it.getError().printStackTrace()
                busy = false
            }
        }

        // The stored geo setting is read, but the switch is always shown as off
        preferences.getGeoEnabled()
        view.setGeo(false)

        // Runs on every subscribe, even when a load was already in progress, with a callback that
        // ignores the result.
        subscribeNotifications(null){}

    }

    private fun show(userInfo: UserInfo) {
        // A missing or blank email sends the user to set one, and the avatar and profile are then
        // left untouched.
        if (userInfo.email.isNullOrBlank()) {
            view.goToSetEmail()
        } else {
            view.setImage(userInfo.avatar)
            profile.updateInfo(userInfo)
        }
    }

    override fun onGeoChanged(on: Boolean) {
        // Enabling logs the event and asks the view for location permission. Disabling turns M10
        // on directly, with no location check.
        if (on) {
            analyticsTracker.logEvent(AnalyticsEvent.SWITCH_GEO_ENABLE)
            view.getPermission()
        } else {
            view.enableM10(true)
            analyticsTracker.logEvent(AnalyticsEvent.SWITCH_GEO_DISABLE)
        }
    }

    override fun locPermissionDenied() {
        view.showLoading(false)
        // Only a denial writes the geo preference; a grant stores nothing here.
        preferences.setGeoEnabled(false)
        analyticsTracker.logEvent(AnalyticsEvent.SWITCH_LOC_PERM_FORBID)
    }

    override fun locPermissionGranted() {
        view.showLoading(false)
        analyticsTracker.logEvent(AnalyticsEvent.SWITCH_LOC_PERM_ALLOW)
    }

    override fun checkOptions(loc: Location) {
        locFormatsUseCase(LocFormatsUseCase.Params(loc.latitude, loc.longitude)) {
            // A failed lookup is ignored, leaving the stored M10 flag and the view unchanged. On
            // success both follow whether formatIds contains "4".
            if (it.isSuccess()) {
                val formatIds = it.getData().formatIds
                val isM10Enabled = formatIds.contains("4")
                preferences.setM10Enabled(isM10Enabled)
                view.enableM10(isM10Enabled)
            }
        }
    }

    override fun onNotifsClicked() {
        view.goToNotifs()
    }

    override fun onProfileClicked() {
        // The accent theme is stored before navigating to the profile.
        preferences.setTheme(R.style.AppTheme_Accent)
        view.goToProfile()
    }

    override fun onThemeSelected(theme: Int) {
        preferences.setTheme(theme)
        view.goToHome()
    }

    override fun onCustomCouponButtonClicked() {
        // Nothing happens while no coupon is held.
        customCoupon?.let { coupon ->
            activateCouponUseCase(ActivateCouponUseCase.Params(coupon)) { result ->
                if (result.isSuccess()) {
                    analyticsTracker.logEvent(AnalyticsEvent.SWITCH_CUSTOM_COUPON_ACTIVATED)
                    // The toaster is built from the coupon as it was before activation.
                    view.showCustomCouponToaster(coupon.toToasterViewState(), true)
                    // The held coupon is replaced by the activated one, so the section below and
                    // later clicks see the new state.
                    customCoupon = coupon.activateCoupon(true)
                    view.showCustomCouponSection(
                        false,
                        true,
                        customCoupon!!.toCustomCouponSectionViewState()
                    )
                } else {
                    // On failure the section is redrawn from the unchanged coupon before the error
                    // is shown.
                    view.showCustomCouponSection(
                        false,
                        true,
                        coupon.toCustomCouponSectionViewState()
                    )
                    view.showError()
                }
            }
        }
    }

    override fun onLegalClicked() {
        // Shows the legal text only when a coupon is held.
        customCoupon?.let { view.showLegal(it.legal) }
    }

}
