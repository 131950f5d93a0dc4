/*
 * Loads coupons through GetCouponsUseCase and sends the results to the view, storing them in the
 * base presenter's couponStorage. In list mode it sends no type list and keeps only coupons that
 * are activated, unused and not CUSTOM, sorted by orderMyList. It then resets the unseen count. In
 * the other mode it asks for four fixed types and keeps every coupon, sorted by sortValue.
 */
package com.mimera.unimarc.home.singlecoupontype

import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.isUsed
import com.mimera.unimarc.home.data.coupon.sortValue
import com.mimera.unimarc.home.data.coupon.type
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.util.HomePreferences

class SingleCouponTypePresenter(
        private val view: SingleCouponTypeContract.View,
        private val getCouponsUseCase: GetCouponsUseCase,
        private val homePreferences: HomePreferences,
        private val isList: Boolean,
        private val mustShowDiscount: Boolean
) : SingleCouponTypeBasePresenter<SingleCouponTypeContract.View, SingleCouponTypeContract.Presenter>(
        view, getCouponsUseCase, homePreferences, isList
), SingleCouponTypeContract.Presenter {

    override fun subscribe() {
        super.subscribe()
        getCouponsUseCase.invoke(GetCouponsUseCase.Params(
                if (isList) null else listOf(Type.STARRED, Type.EXTRA, Type.EXTRA2, Type.EXTRA3),
                false
        )) {
            // Loading is hidden before the success check, so it also clears on a failed result.
            view.showLoading(false)

            if (this.isSuccess) {
                couponStorage = this.data.coupons
                        .filter { if (isList) it.activated && !it.isUsed && it.type != Type.CUSTOM else true }
                        .sortedBy { if (isList) it.orderMyList else it.sortValue }

                if (couponStorage.isNotEmpty()) {
                    view.showCoupons(couponStorage)
                    if (isList) {
                        homePreferences.unseenMyList = 0
                        view.updateUnseen(0)
                    }
                }

                view.showEmptyView(couponStorage.isEmpty())
            }
        }
    }

    override fun onSeeDetailsClicked(coupon: Coupon) {
        view.goToDetails(coupon)
    }

}
