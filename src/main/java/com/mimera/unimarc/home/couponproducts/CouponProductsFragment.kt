/*
 * Implements the coupon-products view on top of a base fragment. The coupon id comes from
 * navigation arguments and is handed to Koin with this fragment to resolve the presenter. The
 * fragment then forwards search-bar text and back-button taps to the presenter. The presenter
 * drives the screen back through the contract methods. The product adapter lives in a field, so it
 * outlasts any single view instance.
 */
package com.mimera.unimarc.home.couponproducts

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.findNavController
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.couponproducts.adapter.CouponProductsDetailsAdapter
import com.mimera.unimarc.home.coupons.util.setImage
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.depthTechnique
import com.mimera.unimarc.home.data.coupon.depthTechniqueValues
import com.mimera.unimarc.home.data.coupon.technique
import com.mimera.unimarc.home.data.coupon.techniqueValues
import com.mimera.unimarc.home.databinding.CouponProductsFragmentBinding
import org.koin.core.parameter.parametersOf

class CouponProductsFragment : BaseFragment<CouponProductsFragmentBinding, CouponProductsContract.Presenter>(),
  CouponProductsContract.View {

  private val safeArgs : CouponProductsFragmentArgs by navArgs()
  /**
   * This is lazy, so the navigation arguments are read only when the id is first needed, which
   * happens in onCreate.
   */
  private val couponId by lazy { safeArgs.couponId }
  private lateinit var couponProductsDetailsAdapter: CouponProductsDetailsAdapter

  override fun getLayout() = CouponProductsFragmentBinding.inflate(layoutInflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Resolves the presenter from the root scope, passing this view and the coupon id
    getKoin().get<CouponProductsContract.Presenter> { parametersOf(this, couponId) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The fragment can outlive its view, so the adapter is created only once and reattached to
    // each new list view, keeping its items.
    if (!::couponProductsDetailsAdapter.isInitialized) couponProductsDetailsAdapter = CouponProductsDetailsAdapter()
    binding.productsList.adapter = couponProductsDetailsAdapter
    // Every text change on the search bar goes straight to the presenter's onSearch.
    binding.productsSearchBar.searchTextChangeListener = presenter::onSearch
    binding.backButton.setOnClickListener { presenter.onBackPressed() }
  }

  override fun showCouponDetails(coupon: Coupon) {
    binding.couponImage.setImage(coupon.icon)
    val techniqueValues = coupon.techniqueValues
    val depthTechniqueValues = coupon.depthTechniqueValues
    // The depth technique values can be null, so their string is passed on as nullable alongside
    // the ids and prices.
    binding.couponValue.setCouponValue(
      coupon.hasDeepening,
      techniqueValues.string,
      coupon.techniqueId,
      depthTechniqueValues?.string,
      coupon.depthTechniqueId,
      coupon.unitPrice,
      coupon.lineThrough
    )
    binding.description.setText(coupon.description)
    setMaxUnits(coupon.maximumUnits)
  }

  override fun showProducts(couponProducts: List<SingleProductItem>) {
    couponProductsDetailsAdapter.submitList(couponProducts)
    couponProductsDetailsAdapter.notifyDataSetChanged()
  }

  override fun goBack() {
    findNavController()?.popBackStack()
  }

  /**
   * The shared loading dialog is shown for true and hidden for false.
   */
  override fun showLoading(show: Boolean) = loadingDialog.toggle(show)

  override fun toggleNoResultsView(visible: Boolean) {
    // The list and the no-results layout are toggled in opposite directions, so showing one hides
    // the other.
    binding.productsList.toggleVisibility(!visible)
    binding.filterNoResultLayout.noResultLayout.toggleVisibility(visible)
  }

  /**
   * A null or blank maximum hides the label. Any other value, such as "3", is put into the
   * max_units string and shown.
   */
  private fun setMaxUnits(max: String?) {
    if (!max.isNullOrBlank()) binding.couponMaxUnits.text = getString(R.string.max_units, max)
    else binding.couponMaxUnits.toggleVisibility(false)
  }
}
