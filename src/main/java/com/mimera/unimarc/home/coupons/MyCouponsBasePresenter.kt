/*
 * Shared presenter for coupon screens that binds itself to its view on construction. It turns
 * legal and filter taps into view navigation and disposes both coupon use cases on unsubscribe.
 */
package com.mimera.unimarc.home.coupons

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.getLegalFormatted
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.domain.UpdateCouponStateUseCase

abstract class MyCouponsBasePresenter<V : MyCouponsBaseContract.View<P>, P : MyCouponsBaseContract.Presenter>(
    private val view: V, private val getCouponsUseCase: GetCouponsUseCase,
    private val updateCouponState: UpdateCouponStateUseCase
) :
    MyCouponsBaseContract.Presenter {

    init {
        // The unchecked cast relies on each subclass implementing P, and the view receives its
        // presenter before subclass initialisation runs.
        view.setPresenter(this as P)
    }

    override fun onClickLegal(coupon: Coupon) {
        view.goToLegal(coupon.getLegalFormatted())
    }

    override fun onClickFilter() {
        view.goToFilter()
    }

    override fun unsubscribe() {
        getCouponsUseCase.dispose()
        updateCouponState.dispose()
    }
}
