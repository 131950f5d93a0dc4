/*
 * Builds one CouponsContainerFragment per CouponsTab when the adapter is created, wires both
 * coupon callbacks into it, and serves those same instances to the pager. Tab titles come from the
 * tab list. State saving is turned off, so the pager keeps the fragments held in fragmentList
 * rather than restoring saved ones. reloadCoupons pushes fresh coupon lists into fragments that
 * are already attached.
 */
package com.mimera.unimarc.home.coupons.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.mimera.unimarc.home.coupons.util.CouponsTab
import com.mimera.unimarc.home.data.coupon.Coupon

class CouponsPagerAdapter(
    fm: FragmentManager,
    couponList: ArrayList<CouponsTab>,
    private val legalListener: (Coupon) -> Unit,
    private val couponSeeDetailsListener: (Coupon) -> Unit,
    private val showExpirationWarning: Boolean? = false,
    private val showUnicard: Boolean? = false,
    private val chosenIds: Array<String>?
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentList = mutableListOf<CouponsContainerFragment>()

    init {
        couponList.forEach { coupons ->
            val recyclerViewFragment =
                CouponsContainerFragment.createInstance(coupons.coupons, showExpirationWarning, showUnicard, coupons.goToPosition, chosenIds, coupons.microcopyResource, coupons.banner)
            recyclerViewFragment.setLegalCallback(legalListener)
            recyclerViewFragment.setCouponSeeDetailsListener(couponSeeDetailsListener)
            fragmentList.add(recyclerViewFragment)
        }
    }

    /**
     * Indices here match fragmentList, since init made one fragment per entry in the same order.
     */
    private val couponList = couponList

    override fun getCount(): Int {
        return couponList.size
    }

    override fun getItem(i: Int): Fragment {
        return fragmentList[i]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return couponList[position].title
    }

    /**
     * An empty restore together with a null saveState means no saved fragment state is read back,
     * and getItem keeps handing out the instances made in init.
     */
    override fun restoreState(bundle: Parcelable?, classLoader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Reload the coupons of every fragment that is already added
     */
    fun reloadCoupons(couponList: ArrayList<CouponsTab>) {
        couponList.forEachIndexed { index, coupons ->
            if (fragmentList.size > index && fragmentList[index].isAdded) {
                fragmentList[index].showCoupons(coupons.coupons, coupons.goToPosition)
            }
        }
    }
}
