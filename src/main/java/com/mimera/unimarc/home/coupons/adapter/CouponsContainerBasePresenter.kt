/*
 * Holds the presenter logic shared by the coupon list screens. It registers itself with the view,
 * applies the stored activation confirmation to the coupons and picks personal or offers mode from
 * the first coupon. Taps on the terms go back to the view, and a confirmed activation is saved to
 * preferences.
 */
package com.mimera.unimarc.home.coupons.adapter

import com.mimera.core.data.UserPreferences
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.getType
import com.mimera.unimarc.home.data.coupon.setActivationConfirmationState

abstract class CouponsContainerBasePresenter<V : CouponsContainerBaseContract.View<P>, P : CouponsContainerBaseContract.Presenter>(
    private val view: V,
    private var couponStore: List<Coupon>,
    private val preferences: UserPreferences
) : CouponsContainerBaseContract.Presenter {

    init {
        // This cast assumes that every subclass also implements P.
        @Suppress("UNCHECKED_CAST")
        view.setPresenter(this as P)
    }

    var activationConfirmed = preferences.activationConfirmed

    init {
        couponStore.setActivationConfirmationState(activationConfirmed)
        // An empty list leaves the view's type untouched; FOR_YOU or BEST selects personal mode.
        couponStore.firstOrNull()?.let {
            view.setType(it.getType() == Type.FOR_YOU || it.getType() == Type.BEST)
        }
    }

    /**
     * Tap on "Términos y condiciones" of a coupon.
     */
    override fun onClickLegal(coupon: Coupon) {
        view.goToParent(coupon)
    }


    /**
     * Stores that the user has confirmed the activation of coupons.
     */
    override fun onConfirmActivate(coupon: Coupon) {
        preferences.setActivationConfirmed()
        activationConfirmed = true
    }
}
