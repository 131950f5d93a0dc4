/*
 * Defines the two sides of the coupon-products screen. The view renders loading, the coupon
 * header, the product list and the no-results state, and it can navigate back. The presenter
 * receives back presses and search text.
 */
package com.mimera.unimarc.home.couponproducts

import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.coupon.Coupon

interface CouponProductsContract {

  interface View : BaseView<Presenter> {
    fun showLoading(show: Boolean)
    fun showCouponDetails(coupon: Coupon)
    fun showProducts(couponProducts: List<SingleProductItem>)
    fun toggleNoResultsView(visible: Boolean)
    fun goBack()
  }

  interface Presenter : BasePresenter {
    fun onBackPressed()
    fun onSearch(searchText: String)
  }
}
