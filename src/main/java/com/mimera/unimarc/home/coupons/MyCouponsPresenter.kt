/*
 * Loads the user's coupons, passes them to the state-update use case, and groups them into tabs
 * for the view. subscribe rebuilds couponStorage in a fixed tab order, then shows it or, while a
 * search text is held, hands off to onSearch. onSearch fills filteredCouponStorage with filtered
 * copies of those tabs and shows either list. The search text outlives reloads, so onSearch only
 * has tabs to filter after a successful subscribe.
 */
package com.mimera.unimarc.home.coupons

import com.mimera.core.constants.Settings
import com.mimera.core.extensions.data
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.coupons.util.CouponsTab
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.sortValue
import com.mimera.unimarc.home.data.coupon.stringValue
import com.mimera.unimarc.home.data.coupon.type
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.domain.UpdateCouponStateUseCase

class MyCouponsPresenter(
    private val view: MyCouponsContract.View,
    private val getCouponsUseCase: GetCouponsUseCase,
    private val updateCouponState: UpdateCouponStateUseCase
) : MyCouponsBasePresenter<MyCouponsContract.View, MyCouponsContract.Presenter>(
    view,
    getCouponsUseCase,
    updateCouponState
),
    MyCouponsContract.Presenter {

    /**
     * Unfiltered tabs from the last successful load, with All first; rebuilt on each successful
     * subscribe.
     */
    private val couponStorage: ArrayList<CouponsTab> = ArrayList()
    /**
     * Filtered copies of couponStorage, refilled on each non-blank search and cleared when details
     * open.
     */
    private val filteredCouponStorage: ArrayList<CouponsTab> = ArrayList()
    /**
     * Last search text; kept across reloads so subscribe can reapply it.
     */
    private var filterText: String = ""

    override fun subscribe() {
        view.showLoading(true)
        // Loading is hidden on both outcomes; on failure the error is only printed and the tabs
        // already shown stay as they are.
        getCouponsUseCase.invoke(GetCouponsUseCase.Params(null, false, true)) { result ->
            view.showLoading(false)
            if (result.isSuccess) {
                // Update unread coupons
                updateCouponState.invoke(result.data.coupons) {
                    if (it.isSuccess) {
                        // The unread badge is zeroed only when the state update succeeds.
                        view.showUnreadCouponsCount(0)
                    }
                }
                val forYou = arrayListOf<Coupon>()
                val likeYou = arrayListOf<Coupon>()
                val unipay = arrayListOf<Coupon>()
                val others = arrayListOf<Coupon>()
                // Types outside the three named groups land in others, which gets no tab and so is
                // also left out of All.
                result.data.coupons.forEach { coupon ->
                    when (coupon.type) {
                        Type.BEST, Type.BILL, Type.FOR_YOU, Type.UNICARD, Type.UNICARD2 -> forYou.add(coupon)
                        Type.EXTRA, Type.EXTRA2, Type.EXTRA3, Type.LIKE_YOU, Type.LIKE_YOU2, Type.STARRED -> likeYou.add(
                            coupon
                        )
                        Type.UNIPAY -> unipay.add(coupon)
                        else -> others.add(coupon)
                    }
                }
                // Tabs follow the order for you, like you, unipay; a group with no coupons gets no
                // tab. Unipay keeps its received order and carries the banner.
                couponStorage.clear()
                if (forYou.isNotEmpty()) {
                    couponStorage.add(
                        CouponsTab(
                            Type.FOR_YOU.stringValue,
                            forYou.sortedBy { it.sortValue },
                            goToPosition = -1,
                            microcopyResource = Settings.CouponTypes.FOR_YOU.microcopyResource
                        )
                    )
                }
                if (likeYou.isNotEmpty()) {
                    couponStorage.add(
                        CouponsTab(
                            Type.LIKE_YOU.stringValue,
                            likeYou.sortedBy { it.sortValue },
                            goToPosition = -1,
                            microcopyResource = Settings.CouponTypes.LIKE_YOU.microcopyResource
                        )
                    )
                }
                if (unipay.isNotEmpty()) {
                    couponStorage.add(
                        CouponsTab(
                            Settings.CouponTypes.UNIPAY.value,
                            unipay,
                            microcopyResource = Settings.CouponTypes.UNIPAY.microcopyResource,
                            banner = result.data.unipayBanner
                        )
                    )
                }
                // All is built from the tabs already added and inserted only afterwards, so it
                // never counts itself; with 2 for-you and 3 like-you coupons it holds those 5
                // re-sorted and sits at index 0.
                couponStorage.add(
                    0,
                    CouponsTab(
                        Settings.CouponTypes.ALL.value,
                        couponStorage.flatMap { it.coupons }.sortedBy { it.sortValue },
                        microcopyResource = Settings.CouponTypes.ALL.microcopyResource
                    )
                )

                // While search text is set, the search is applied again to the loaded tabs.
                if (filterText.isBlank()) view.showCoupons(couponStorage) else onSearch(filterText)
            } else {
                result.error.printStackTrace()
            }
        }
    }

    override fun onSearch(searchText: String) {
        filteredCouponStorage.clear()
        filterText = searchText
        // Matching is a case-insensitive substring test on the description, so "leche" matches
        // "Leche Entera". Tabs with no matches stay as empty tabs, and microcopy and banner are
        // not passed to the copies.
        val coupons: ArrayList<CouponsTab> = if (searchText.isNotBlank()) {
            val filter = couponStorage.map {
                CouponsTab(
                    it.title,
                    it.coupons.filter { coupon -> coupon.description.contains(searchText, true) },
                    goToPosition = it.goToPosition
                )
            }
            filteredCouponStorage.addAll(filter)
            filteredCouponStorage
        } else couponStorage

        view.showCoupons(coupons)
    }

    /**
     * Only the filtered list is cleared; filterText stays, so the next subscribe reapplies the
     * search.
     */
    override fun onSeeDetailsClicked(coupon: Coupon) {
        filteredCouponStorage.clear()
        view.goToDetails(coupon)
    }
}
