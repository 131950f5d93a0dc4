/*
 * Defines the two-way contract between the coupon detail screen and its presenter. The presenter
 * receives user actions: closing, sharing, opening legal text or products, picking a recommended
 * coupon, and the like or dislike steps with their confirmations and undo. It responds by calling
 * view methods that show loading, render the coupon, navigate, or report like, dislike and
 * activation errors. Each view is tied to its presenter type through BaseView's type parameter.
 */
package com.mimera.unimarc.home.coupondetails

import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.coupon.Coupon

interface CouponDetailsContract {
    interface View: BaseView<Presenter> {
        fun showLoading(show: Boolean)
        /**
         * Everything the screen body needs arrives in a single call: the coupon, its explanation
         * text, its products and the recommended coupons.
         */
        fun showCouponDetails(
            coupon: Coupon,
            couponExplanationText: String,
            couponProducts: List<SingleProductItem>,
            couponsRecommendation: List<Coupon>
        )
        fun activationError(coupon: Coupon)
        fun goToDetails(coupon: Coupon)
        fun closeDetails()
        fun setType(isPersonal: Boolean)
        fun updateUnseen(unseen: Int)
        fun goToProducts(coupon: Coupon)
        fun launchShare(coupon: Coupon)
        fun goToLegal(legal: String)
        fun showDislikeSnackBar()
        fun showDislikeDialog()
        fun updateLikedStatus(liked: Boolean)
        fun showDislikeError()
        fun showLikeError()
        fun showFirstLikedDialog()
    }

    interface Presenter: BasePresenter {
        fun onClosePressed()
        fun onSeeProductsClicked()
        fun onClickShare()
        fun onClickLegal()
        fun onRecommendedCouponClick(coupon: Coupon)
        fun onDislikeUndo()
        fun onDislikeCoupon()
        fun onConfirmActivate()
        fun onDislikeConfirmed()
        fun onDislikeCouponConfirmed()
        fun onLikeConfirmed()
        fun onUnlikeConfirmed()
    }
}
