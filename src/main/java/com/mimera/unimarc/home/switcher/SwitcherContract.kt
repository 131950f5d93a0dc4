/*
 * Defines the contract between the switcher screen's view and its presenter. The view offers
 * navigation targets, display toggles for the store options, location status, loading, custom
 * coupon section and toaster, and a way to request location permission. The presenter receives the
 * user's clicks, theme choice, location fixes and permission outcomes, and answers by calling back
 * into the view.
 */
package com.mimera.unimarc.home.switcher

import android.location.Location
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.util.view.customcouponsection.ViewState

interface SwitcherContract {
    interface View : BaseView<Presenter> {
        fun enableM10(on: Boolean)
        fun goToNotifs()
        fun goToProfile()
        fun setImage(image: String?)
        fun goToHome()
        fun goToSetEmail()
        fun setGeo(on: Boolean)
        fun showLoading(show: Boolean)
        /**
         * The state defaults to null so callers can toggle visibility or loading without supplying
         * a section state.
         */
        fun showCustomCouponSection(isLoading: Boolean, show: Boolean, state: ViewState? = null)
        /**
         * This ViewState is the toaster's own type, distinct from the coupon section ViewState
         * imported above, so it is written fully qualified.
         */
        fun showCustomCouponToaster(state: com.mimera.unimarc.home.util.view.customcoupontoaster.ViewState, show: Boolean)
        fun showError()
        fun showLegal(legal: String)
        fun changeStateCustomCouponSection(state: ViewState)
        fun getPermission()
    }

    interface Presenter : BasePresenter {
        fun onNotifsClicked()
        fun checkOptions(loc: Location)
        fun onProfileClicked()
        fun locPermissionGranted()
        fun locPermissionDenied()
        fun onThemeSelected(theme: Int)
        fun onCustomCouponButtonClicked()
        fun onLegalClicked()
        fun onGeoChanged(on: Boolean)
    }
}
