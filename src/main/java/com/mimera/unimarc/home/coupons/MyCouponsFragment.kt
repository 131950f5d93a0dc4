/*
 * Shows the user's coupons as tabs in a view pager, driven by a presenter that this fragment
 * resolves from Koin in onCreate. Once the view exists, the tabs are tied to the pager, tab
 * changes are logged to analytics, and the filter bar's search and filter events go to the
 * presenter. The presenter then calls showCoupons, which builds the pager adapter on first data
 * and reloads it afterwards, and goToDetails to open one coupon. The adapter field outlives the
 * view, so a recreated view gets it back.
 */
package com.mimera.unimarc.home.coupons

import android.os.Bundle
import android.view.View

import com.mimera.core.constants.Settings
import com.mimera.core.extensions.navigateToCouponDetails
import com.mimera.core.presentation.BaseView
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.coupons.adapter.CouponsPagerAdapter
import com.mimera.unimarc.home.coupons.util.CouponsTab
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.stringValue
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.databinding.CouponTabFragmentBinding

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class MyCouponsFragment : MyCouponsBaseFragment<MyCouponsContract.Presenter>(),
    MyCouponsContract.View {

    private lateinit var couponsPagerAdapter: CouponsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the presenter from the root scope with this view and the coupon ids as parameters
        val view: BaseView<MyCouponsContract.Presenter> = this
        // Koin parameters are positional: the view goes first and ids second, so this order must
        // match the order the presenter definition reads them in.
        val params = arrayOf<Any?>(ids).toMutableList()
        params.add(0, view)
        (view as KoinComponent).getKoin().scopeRegistry.rootScope
            .get<MyCouponsContract.Presenter>(MyCouponsContract.Presenter::class, null) {
                parametersOf(*params.toTypedArray())
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An initialized adapter means coupons were already shown, so the recreated pager gets the
        // same adapter back instead of waiting for a reload; the new tabs follow the pager either way.
        if (this@MyCouponsFragment::couponsPagerAdapter.isInitialized) {
            binding.viewPagerLayout.couponViewPager.adapter = couponsPagerAdapter
        }
        binding.viewPagerLayout.tabs.setupWithViewPager(binding.viewPagerLayout.couponViewPager)
        binding.viewPagerLayout.couponViewPager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 counts as the personalised tab and every other position as generic,
                // so reordering the tabs changes which event is logged.
                analyticsTracker.logEvent(if (position == 0) AnalyticsEvent.COUPONS_PERSONALISED_ITEM_TAPPED
                else AnalyticsEvent.COUPONS_GENERIC_ITEM_TAPPED)
            }
        })
        binding.run {
            couponsFilterBar.run {
                // Bound references capture the presenter at this moment, so it must already be
                // available when the view is created.
                searchTextChangeListener = presenter::onSearch
                filterButtonClickListener = presenter::onClickFilter
            }
        }
    }

    override fun showCoupons(items: ArrayList<CouponsTab>) {
        toggleTabsVisibility(items.isNotEmpty())
        // An empty list only hides the tabs, and an existing adapter keeps its previous pages.
        if (items.isEmpty()) return
        if (!this@MyCouponsFragment::couponsPagerAdapter.isInitialized) {
            couponsPagerAdapter = CouponsPagerAdapter(
                childFragmentManager,
                items,
                presenter::onClickLegal,
                presenter::onSeeDetailsClicked,
                showExpirationWarning = true,
                showUnicard = true,
                chosenIds = ids
            )
            binding.viewPagerLayout.couponViewPager.adapter = couponsPagerAdapter
        } else
            couponsPagerAdapter.reloadCoupons(items)

        // When typeOffer maps to no Type, the tab titled with the ALL value is sought instead.
        val title =
            Type.fromInt(typeOffer)?.stringValue ?: Settings.CouponTypes.ALL.value
        // indexOfFirst gives -1 when no tab has that title, for example when no ALL tab is in the
        // list, so the pager falls back to the first tab.
        binding.viewPagerLayout.couponViewPager.currentItem =
            items.indexOfFirst { it.title == title }.let { if (it >= 0) it else 0 }
    }

    override fun goToDetails(coupon: Coupon) {
        navigateToCouponDetails(coupon.mongoId)
    }
}
