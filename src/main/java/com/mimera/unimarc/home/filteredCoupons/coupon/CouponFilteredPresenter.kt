/*
 * Loads coupons once through the use case and keeps the returned list. It then filters and sorts
 * that list and hands it to the view together with numberOfFilters(). The filter and order values
 * it switches on come from BaseFilteredPresenter, and the personal flag decides which coupon types
 * are requested. Selecting a coupon only forwards it to the view's details navigation.
 */
package com.mimera.unimarc.home.filteredCoupons.coupon

import com.mimera.core.extensions.data
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.coupons.ViewOptions
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.isUsed
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.filteredCoupons.BaseFilteredPresenter
import com.mimera.unimarc.home.util.HomePreferences

class CouponFilteredPresenter(
    private val view: CouponFilteredContract.View,
    private val getCouponsUseCase: GetCouponsUseCase,
    private val preferences: HomePreferences,
    private val initialSelectedOrder: Int,
    private val initialSelectedFilter: Int,
    private val personal: Boolean
) : BaseFilteredPresenter<CouponFilteredContract.View, CouponFilteredContract.Presenter>(
    view,
    initialSelectedOrder,
    initialSelectedFilter
),
    CouponFilteredContract.Presenter {

    /**
     * Holds the list from the last successful load; it starts empty and keeps its previous content
     * when a load fails.
     */
    private var lumpListStore: List<Coupon> = listOf()

    override fun subscribe() {

        // Personal mode asks for every Type value; otherwise only BEST and STARRED are requested.
        getCouponsUseCase.invoke(
            GetCouponsUseCase.Params(
                if (personal) Type.values().toList() else listOf(
                    Type.BEST,
                    Type.STARRED
                ),
                false
            )
        ) {
            // On failure the error is only printed, so the view gets no update.
            when {
                isSuccess() -> {
                    lumpListStore = data.coupons
                    filterOrderAndDisplay()
                }
                else -> error.printStackTrace()
            }
        }
    }

    private fun filterOrderAndDisplay() {
        view.showFilteredCoupons(
            lumpListStore.filter {
                // An unknown filter value keeps every coupon; INACTIVE keeps only non-activated
                // ones, while USED ignores activation.
                when (filter) {
                    ViewOptions.Filter.ACTIVE.value -> {
                        it.activated && !it.isUsed()
                    }
                    ViewOptions.Filter.USED.value -> {
                        it.isUsed()
                    }
                    ViewOptions.Filter.INACTIVE.value -> {
                        if (it.activated) false else true
                    }
                    else -> true
                }
            }.sortedBy {
                // Discount and creation date keys are negated so the larger value sorts first,
                // e.g. discounts 30 and 10 give keys -30 and -10. Unknown orders fall back to
                // rank, and sortedBy is stable, so ties keep the use case's order.
                when (order) {
                    ViewOptions.Order.DISCOUNT.value -> -it.discountOrder
                    ViewOptions.Order.POPULARITY.value -> it.rankOffer.toDouble()
                    ViewOptions.Order.NEWEST.value -> -it.creationDate.toDouble()
                    ViewOptions.Order.EXPIRATION.value -> it.expDate.toDouble()
                    else -> it.rankOffer.toDouble()
                }
            },
            numberOfFilters()
        )
    }

    override fun onSeeDetailsClicked(coupon: Coupon) {
        view.goToDetails(coupon)
    }
}
