/*
 * Base coupon-tab screen that reads navigation arguments and works out which offer type to show.
 * It also carries out the display and navigation requests its presenter sends through the base
 * view contract. In onCreate, an explicit offer-type parameter takes priority and the tab name is
 * the fallback. Subclasses read ids and typeOffer, then call toggleTabsVisibility once they know
 * whether coupons exist.
 */
package com.mimera.unimarc.home.coupons

import android.net.UrlQuerySanitizer
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.parseParams
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.HomeBaseFragment
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.databinding.CouponTabFragmentBinding
import com.mimera.unimarc.home.util.NotificationsView

abstract class MyCouponsBaseFragment<P : MyCouponsBaseContract.Presenter> :
    HomeBaseFragment<CouponTabFragmentBinding, P>(), MyCouponsBaseContract.View<P> {

    private val safeArgs: MyCouponsFragmentArgs by navArgs()
    /**
     * Offer ids arrive as one comma-separated string, so "a,b" becomes ["a","b"], and the value is
     * null when the argument is absent.
     */
    protected val ids: Array<String>? by lazy { safeArgs.offerIds?.split(",")?.toTypedArray() }
    private val params: String? by lazy { safeArgs.params }

    protected var typeOffer: Int = ALL_TYPE_OFFERS

    override val permissionsNeeded: Array<String> = arrayOf()

    override fun getLayout(): CouponTabFragmentBinding {
        return CouponTabFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        params?.let { params ->
            val parsedParams = params.parseParams()
            // A present type value must parse as an integer, and only an absent one falls back to
            // getTabType.
            typeOffer = parsedParams.getValue(getString(R.string.type_offer_param))?.toInt()
                ?: parsedParams.getTabType()
        }
    }

    override fun onPermissionsGranted() {}

    /**
     * The count reaches the UI only when the host activity implements NotificationsView, and is
     * otherwise dropped.
     */
    override fun showUnreadCouponsCount(count: Int) {
        (activity as? NotificationsView)?.setUnreadCouponsCount(count)
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun goToLegal(legal: String) {
        navigateToTosHome(legal)
    }

    override fun goToFilter() {
        navigate(MyCouponsFragmentDirections.actionCouponsFragmentToCouponFilterFragment())
    }

    /**
     * Exactly one of the coupon list and the empty-state view is shown.
     */
    protected fun toggleTabsVisibility(couponsExist: Boolean) {
        binding.couponsHere.toggleVisibility(couponsExist)
        binding.oopsNone.toggleVisibility(!couponsExist)
    }

    companion object {
        const val ARG_TAB = "tab"
        const val VALUE_TAB_CUSTOMIZED = "customized"
        const val VALUE_TAB_GENERIC = "generic"
        const val VALUE_TAB_UNIPAY = "unipay"
        const val ALL_TYPE_OFFERS = 0
    }

    // Maps the "tab" query parameter to an offer type, falling back to all offers.
    private fun UrlQuerySanitizer.getTabType(): Int {
        // For example, tab=generic gives Type.LIKE_YOU.value.
        return getValue(ARG_TAB)?.let { tab ->
            when (tab) {
                VALUE_TAB_CUSTOMIZED -> Type.FOR_YOU.value
                VALUE_TAB_GENERIC -> Type.LIKE_YOU.value
                VALUE_TAB_UNIPAY -> Type.UNIPAY.value
                else -> ALL_TYPE_OFFERS
            }
        } ?: ALL_TYPE_OFFERS
    }
}
