/*
 * Loads one coupon and its products for a view, then narrows the product list with a
 * case-insensitive name search. subscribe fetches all coupons and picks the one whose mongoId
 * equals couponId. Only when that coupon is found does it fetch products, show the coupon and show
 * the products with the current search applied. onSearch re-filters the cached couponProducts
 * without fetching again. filterText is shared by both paths, so a search typed while loading
 * still applies once products arrive. unsubscribe disposes both use cases.
 */
package com.mimera.unimarc.home.couponproducts

import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.getError
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.domain.GetCouponProductsUseCase
import com.mimera.unimarc.home.domain.GetCouponsUseCase

class CouponProductsPresenter(
  private val view: CouponProductsContract.View,
  private val couponId: String,
  private val getCouponsUseCase: GetCouponsUseCase,
  private val getCouponProductsUseCase: GetCouponProductsUseCase
) : CouponProductsContract.Presenter {

  /**
   * Assigned only after the matching coupon is found, and read only inside the product callback
   * that runs after that.
   */
  private lateinit var coupon: Coupon

  private var couponProducts: List<SingleProductItem> = emptyList()
  private val filteredCouponProducts = arrayListOf<SingleProductItem>()
  private var filterText = ""

  init {
    view.setPresenter(this)
  }

  override fun subscribe() {
    view.showLoading(true)
    getCouponsUseCase.invoke(GetCouponsUseCase.Params(null, false)) { result ->
      if (result.isSuccess()) {
        result.getData().coupons.let { coupons ->
          if (coupons.any { it.mongoId == couponId }) {
            coupon = coupons.first { it.mongoId == couponId }
            getCouponProductsUseCase.invoke(GetCouponProductsUseCase.Params(couponId)) { prodResult ->
              view.showLoading(false)
              if (prodResult.isSuccess()) {
                // The response may hold entries for several coupons, so only the matching one is
                // used; if none matches, the list is empty and the no-results view is shown.
                couponProducts = prodResult.getData().firstOrNull { it.couponId == couponId }?.products ?: emptyList()
                view.showCouponDetails(coupon)
                // A search typed earlier stays in effect and is applied to the loaded products, and
                // a blank query shows every product.
                val productsToDisplay = if (filterText.isNotBlank()) {
                  couponProducts.filter { it.name.contains(filterText, true) }
                } else {
                  couponProducts
                }
                view.toggleNoResultsView(productsToDisplay.isEmpty())
                view.showProducts(productsToDisplay)
              } else {
                prodResult.getError().printStackTrace()
                view.toggleNoResultsView(true)
              }
            }
          } else {
            // A missing coupon ends in the same no-results state as a failed request.
            view.showLoading(false)
            view.toggleNoResultsView(true)
          }
        }
      } else {
        result.getError().printStackTrace()
        view.showLoading(false)
        view.toggleNoResultsView(true)
      }
    }
  }

  override fun unsubscribe() {
    getCouponsUseCase.dispose()
    getCouponProductsUseCase.dispose()
  }

  /**
   * If this runs before loading finishes, couponProducts is still empty and no results are shown,
   * but filterText is kept for subscribe to apply.
   */
  override fun onSearch(searchText: String) {
    filterText = searchText
    filteredCouponProducts.clear()
    val productsToDisplay = if (searchText.isNotBlank()) {
      filteredCouponProducts.addAll(couponProducts.filter {
        it.name.contains(searchText, true)
      })
      // toList hands the view a new list rather than the buffer that the next search clears.
      filteredCouponProducts.toList()
    } else {
      couponProducts
    }
    view.toggleNoResultsView(productsToDisplay.isEmpty())
    view.showProducts(productsToDisplay)
  }

  override fun onBackPressed() {
    view.goBack()
  }

}
