/*
 * Coupon search screen that lists matching coupons in a child container fragment and updates the
 * result count. Detail and legal taps in that child go to the presenter.
 */
package com.mimera.unimarc.home.couponsearch

import android.os.Bundle
import com.mimera.core.extensions.navigateToCouponDetails
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.coupons.adapter.CouponsContainerFragment
import com.mimera.unimarc.home.data.coupon.Coupon
import org.koin.core.parameter.parametersOf

class CouponSearchFragment : CouponSearchBaseFragment<CouponSearchContract.Presenter>(),
    CouponSearchContract.View {

    private var filteredFragment: CouponsContainerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned presenter is not stored; when it is built with this fragment as its view,
        // its init hands itself over through setPresenter.
        getKoin().scopeRegistry.rootScope
            .get<CouponSearchContract.Presenter> { parametersOf(this) }
    }

    override fun showCoupons(coupons: List<Coupon>) {
        val currentFragment = filteredFragment
        // The first result list adds the child fragment to the filtered container, and later lists
        // update that same instance.
        if (currentFragment == null) {
            val fragment = CouponsContainerFragment.createInstance(coupons)
            fragment.setLegalCallback(presenter::onClickLegal)
            childFragmentManager
                .beginTransaction()
                .add(R.id.filtered, fragment)
                .commit()
            filteredFragment = fragment

            fragment.setCouponSeeDetailsListener(presenter::onSeeDetailsClicked)
        } else {
            currentFragment.showCoupons(coupons, -1)
        }

        // For example, five coupons format results_count with "5".
        countText = getString(R.string.results_count, coupons.size.toString())
        binding.resultCount.text = countText
    }

    override fun goToDetails(coupon: Coupon) {
        navigateToCouponDetails(coupon.mongoId)
    }
}
