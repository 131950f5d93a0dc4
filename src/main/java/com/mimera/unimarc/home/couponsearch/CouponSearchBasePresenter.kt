/*
 * Shared presenter logic. On subscribe it loads recent searches and picks which panels to show
 * from the last search text and the stored coupons. It also saves finished searches and sends
 * legal and back actions to the view.
 */
package com.mimera.unimarc.home.couponsearch

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.getLegalFormatted
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.util.HomePreferences

abstract class CouponSearchBasePresenter<V : CouponSearchBaseContract.View<P>,P : CouponSearchBaseContract.Presenter>(
    private val view: V,
    private val getCouponsUseCase: GetCouponsUseCase,
    private val preferences: HomePreferences
    ) : CouponSearchBaseContract.Presenter {

    protected var lastSearch: String = ""
    protected var couponStorage: List<Coupon> = listOf()

    init {
        // The cast is unchecked because P is erased, so the concrete presenter must itself
        // implement P.
        @Suppress("UNCHECKED_CAST")
        view.setPresenter(this as P)
    }

    override fun subscribe() {
        view.setHistory(preferences.getRecentSearches())

        // For example, lastSearch "rice" with no coupons shows no-results, blank text hides
        // results and shows any history, and otherwise results show. The last toggle call decides
        // whether recent searches are visible.
        when {
            couponStorage.isEmpty() && lastSearch.isNotBlank() -> {
                view.toggleVisibility(visible = false)
                view.toggleNoResultsView(true)
            }
            lastSearch.isBlank() -> {
                view.toggleVisibility(visible = false)
                view.toggleNoResultsView(false)
            }
            else -> {
                view.toggleNoResultsView(false)
                view.toggleVisibility(visible = true)
            }
        }
    }

    override fun unsubscribe() {
    }

    protected fun searchFinalized(searchText: String) {
        preferences.setRecentSearches(searchText)
    }

    override fun onClickLegal(coupon: Coupon) {
        view.goToLegal(legal = coupon.getLegalFormatted())
    }

    override fun onBackPressed() {
        view.goBack()
    }
}
