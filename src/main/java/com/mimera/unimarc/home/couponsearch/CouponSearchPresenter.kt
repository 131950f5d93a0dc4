/*
 * Loads coupons of four types into the inherited couponStorage, then filters them by description
 * on each search and tells the view to show matches, a no-results message, or neither. onSearch
 * reads couponStorage and the inherited lastSearch, so results depend on the load in subscribe
 * having succeeded.
 */
package com.mimera.unimarc.home.couponsearch

import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.util.HomePreferences

class CouponSearchPresenter(
    private val view: CouponSearchContract.View,
    private val getCouponsUseCase: GetCouponsUseCase,
    private val preferences: HomePreferences
) : CouponSearchBasePresenter<CouponSearchContract.View, CouponSearchContract.Presenter>(
    view,
    getCouponsUseCase,
    preferences
),
    CouponSearchContract.Presenter {

    /**
     * Cleared and rebuilt on every new query, holding only coupons whose description contains it.
     */
    private val filteredCouponStorage = mutableListOf<Coupon>()

    override fun subscribe() {
        getCouponsUseCase(
            GetCouponsUseCase.Params(
                listOf(
                    Type.BEST,
                    Type.STARRED,
                    Type.FOR_YOU,
                    Type.LIKE_YOU
                ),
                false
            )
        ) {
            // On failure couponStorage keeps its previous contents, so searches filter the older
            // list.
            if (isSuccess) {
                couponStorage = getData().coupons
            }
        }
        super.subscribe()
    }

    override fun onSeeDetailsClicked(coupon: Coupon) {
        view.goToDetails(coupon)
    }

    override fun onSearch(searchText: String) {
        // Repeating the same query returns early, so searchFinalized and view updates run once per
        // distinct text.
        if (searchText == lastSearch) {
            return
        }
        lastSearch = searchText
        searchFinalized(searchText)

        // Case-insensitive substring match: query "leche" keeps a coupon described "Leche Entera";
        // an empty query matches every coupon.
        with(filteredCouponStorage) {
            clear()
            couponStorage.map {
                if (it.description.contains(
                        searchText,
                        ignoreCase = true
                    )
                ) {
                    add(it)
                }
            }
        }

        view.setHistory(preferences.getRecentSearches())
        // Branch order matters: a non-blank query with no matches shows no-results, a blank query
        // hides both views, otherwise matches are listed.
        when {
            filteredCouponStorage.isEmpty() && !searchText.isBlank() -> {
                view.toggleVisibility(false)
                view.toggleNoResultsView(true)
            }
            searchText.isBlank() -> {
                view.toggleVisibility(false)
                view.toggleNoResultsView(false)
            }
            else -> {
                view.toggleNoResultsView(false)
                view.toggleVisibility(true)
                view.showCoupons(filteredCouponStorage.ifEmpty { couponStorage })
            }
        }
    }
}
