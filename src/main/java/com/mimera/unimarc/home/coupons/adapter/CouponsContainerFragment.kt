/*
 * Shows a list of coupons through a BigCouponAdapter and passes taps on to its presenter and to
 * callbacks set by the host. createInstance packs the coupons, as JSON, and the display options
 * into the arguments. onCreate unpacks them and asks the Koin root scope for a presenter built
 * with this fragment, the coupons and the start position, then clears the arguments. onViewCreated
 * attaches the adapter. The presenter's subscribe calls showCoupons, which updates the presenter,
 * the cached list and the adapter in that order, then scrolls.
 */
package com.mimera.unimarc.home.coupons.adapter

import android.os.Bundle

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mimera.core.extensions.goToPosition
import com.mimera.core.extensions.log
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.toJson
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.home.adapter.bigcoupon.BigCouponAdapter

import java.io.Serializable

import org.koin.core.parameter.parametersOf

/**
 * Common fragment that displays a list of coupons made up of [BigCouponAdapter].
 */
class CouponsContainerFragment :
    CouponsContainerBaseFragment<CouponsContainerContract.Presenter>(),
    CouponsContainerContract.View, Listener {

    companion object {

        /**
         * These are the keys of the argument bundle written by createInstance.
         */
        const val ARG_COUPONS = "coupons"
        const val ARG_SHOW_EXP = "showExp"
        const val ARG_SHOW_UNICARD = "unicard"
        const val ARG_GO_TO_POSITION = "goToPosition"
        const val ARG_CHOSEN = "chosenIds"
        const val ARG_MICROCOPY_RESOURCE = "microcopy"
        const val ARG_BANNER = "banner"

        fun createInstance(
            items: List<Coupon>,
            showExpirationWarning: Boolean? = false,
            showUnicard: Boolean? = false,
            goToPosition: Int? = null,
            chosenIds: Array<String>? = null,
            microcopyResource: Int = R.string.empty,
            banner: String? = null
        ): CouponsContainerFragment =
            CouponsContainerFragment().apply {
                log(items.toString(), "COUPONS!!")
                arguments = Bundle().apply {
                    // The list travels as a JSON string, which onCreate reads back with getString
                    // and parses with Gson.
                    putSerializable(ARG_COUPONS, items.toJson() as? Serializable)
                    putSerializable(ARG_SHOW_EXP, showExpirationWarning as? Serializable)
                    putSerializable(ARG_SHOW_UNICARD, showUnicard as? Serializable)
                    // A null position is stored as -1, which showCoupons treats as no scroll. For
                    // example, goToPosition = 3 scrolls to index 3, while null leaves the list
                    // where it is.
                    putInt(ARG_GO_TO_POSITION, goToPosition ?: -1)
                    putStringArray(ARG_CHOSEN, chosenIds)
                    putInt(ARG_MICROCOPY_RESOURCE, microcopyResource)
                    putString(ARG_BANNER, banner)
                }
            }
    }

    private lateinit var tabMicrocopy: String

    private var couponsList: List<Coupon>? = null
    private var banner: String? = null

    private lateinit var couponListAdapter: BigCouponAdapter

    private var couponSeeDetailsListener: ((Coupon) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Resolves the microcopy resource id to text, falling back to R.string.empty when the
            // key is missing.
            tabMicrocopy = getString(it.getInt(ARG_MICROCOPY_RESOURCE, R.string.empty))

            // The banner is read only while none is held, so a value this instance already kept is
            // not replaced.
            if (banner == null) {
                banner = it.getString(ARG_BANNER, null)
            }

            // Coupons are parsed once from the arguments and kept for later recreations
            val coupons = couponsList ?: (it.getString(ARG_COUPONS)?.let { json ->
                val parsed: List<Coupon> = GsonBuilder().setPrettyPrinting().create()
                    .fromJson(json, object : TypeToken<List<Coupon>>() {}.type)
                // When the coupons key is absent, the chain falls back to an empty list, which
                // updateCoupons turns into the no-results view.
                parsed
            } ?: emptyList()).also { list -> couponsList = list }
            // This is -1 when absent, the same no-scroll value used by showCoupons.
            val startPosition = it.getInt(ARG_GO_TO_POSITION, -1)

            // The result is not stored here. The presenter's base constructor calls
            // view.setPresenter on this fragment, which is how presenter gets set, so this call
            // must run before presenter is used.
            this.getKoin().scopeRegistry.rootScope.get<CouponsContainerContract.Presenter>(
                parameters = {
                    parametersOf(
                        this@CouponsContainerFragment,
                        coupons,
                        startPosition,
                    )
                }
            )
            // After clearing, a later onCreate on this instance sees an empty bundle. The
            // microcopy falls back to R.string.empty, the coupons come from couponsList, the start
            // position is -1, and a fresh presenter is built.
            it.clear()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built once per instance and reused when the view is recreated. It reads
        // tabMicrocopy, so onCreate must have found arguments first.
        if (!::couponListAdapter.isInitialized) {
            couponListAdapter =
                BigCouponAdapter(listener = this, microcopy = tabMicrocopy, banner = banner)
        }

        // The adapter is attached again on every new view, because each inflation gives a fresh
        // binding.
        binding.coupons.adapter = couponListAdapter
    }

    override fun onUnicardDiscountClosed() {
        // Nothing
    }

    /**
     * The tap is ignored until the host sets a listener through setCouponSeeDetailsListener.
     */
    override fun onSeeDetailsClicked(coupon: Coupon) {
        couponSeeDetailsListener?.invoke(coupon)
    }

    override fun toggleNoResultsView(visible: Boolean) {
        // Passing true hides the list and shows the no-results layout; the presenter passes
        // coupons.isEmpty().
        binding.coupons.toggleVisibility(!visible)
        binding.filterNoResultLayout.noResultLayout.toggleVisibility(visible)
    }

    override fun showCoupons(coupons: List<Coupon>, goToPosition: Int) {
        // This call comes first so the presenter stores the list, toggles the no-results view and
        // applies the activation confirmation before the adapter gets the coupons.
        presenter.updateCoupons(coupons)
        // The list is cached so that a later onCreate reuses it instead of the cleared arguments.
        couponsList = coupons

        couponListAdapter.updateLabelsAndList(
            list = coupons
        )

        if (goToPosition != -1) {
            // The binding is read null-safely, so the scroll is skipped when no view exists.
            _binding?.coupons?.goToPosition(goToPosition)
        }
    }

    override fun activationError(position: Int) {
        // The position comes from indexOfFirst in the presenter and is -1 when the coupon is no
        // longer in its list.
        couponListAdapter.resetAnimation(position)
        // The message is shown only while the fragment has a context.
        context?.getString(R.string.activate_error)?.let { showErrorMessage(it) }
    }

    fun setCouponSeeDetailsListener(cb: (Coupon) -> Unit) {
        this.couponSeeDetailsListener = cb
    }
}
