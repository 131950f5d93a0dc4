/*
 * Narrows the home base contract for the main home screen, binding View to this file's Presenter
 * and adding custom-coupon, theme and navigation actions.
 */
package com.mimera.unimarc.home.home

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.util.view.customcouponsection.ViewState
import com.mimera.unimarc.home.util.view.customcoupontoaster.ViewState as CustomCouponToasterViewState

interface HomeContract: HomeBaseContract {

    interface View : HomeBaseContract.View<Presenter> {

        /**
         * Both custom coupon views are named ViewState, so the toaster one is imported under an
         * alias; here coupon defaults to null.
         */
        fun showCustomCouponSection(isLoading: Boolean, show: Boolean, coupon: ViewState? = null)

        fun goToDetails(coupon: Coupon)

        /**
         * show is nullable with true as its default, so an implementation must handle an explicit
         * null.
         */
        fun showOtherStores(show: Boolean? = true)

        fun reload()

        fun goToSavingVisits()

        fun goToSwitcher()

        fun showCustomCouponToaster(info: CustomCouponToasterViewState)
    }

    interface Presenter : HomeBaseContract.Presenter {
        fun onSeeDetailsClicked(coupon: Coupon)

        fun onCustomLegalClicked()

        fun onCustomCouponButtonClicked()

        fun onThemeSelect(theme: Int)

        fun onLogoClick()

        fun onSeeVisitsClicked()

    }
}
