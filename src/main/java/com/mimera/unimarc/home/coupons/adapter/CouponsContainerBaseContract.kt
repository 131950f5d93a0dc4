/*
 * Declares the view and presenter roles shared by the coupon list screens. The view navigates to a
 * parent screen, reports activation errors by position, updates the unseen count and switches
 * between personal and offers mode.
 */
package com.mimera.unimarc.home.coupons.adapter

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.coupon.Coupon

interface CouponsContainerBaseContract {

    interface View<T : Presenter> : BaseView<T> {
        fun goToParent(coupon: Coupon)
        fun activationError(position: Int)
        fun updateUnseen(unseen: Int)
        fun setType(isPersonal: Boolean)
    }

    interface Presenter : BasePresenter {
        fun onConfirmActivate(coupon: Coupon)
        fun onClickLegal(coupon: Coupon)
    }
}
