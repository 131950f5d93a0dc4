/*
 * Shows coupons in a ListAdapter diffed by CouponDiff, wrapping each non-empty list with an
 * optional microcopy header row and a warning footer row. The header and footer are copies of the
 * first and last coupon with fixed ids, which getItemViewType maps to their own view types before
 * checking for money coupons. flippedStates keeps per-coupon flip and animation flags keyed by
 * mongoId across list updates. Activating a coupon marks it animating and tells the listener, and
 * resetAnimation clears that flag and rebinds the row.
 */
package com.mimera.unimarc.home.home.adapter.bigcoupon

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.coupons.adapter.Listener
import com.mimera.unimarc.home.coupons.adapter.MicrocopyViewHolder
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.isMoney
import com.mimera.unimarc.home.databinding.ItemCashCouponVerticalLayoutBinding
import com.mimera.unimarc.home.databinding.ItemCouponLayoutBinding
import com.mimera.unimarc.home.databinding.ItemWarningsLayoutBinding
import com.mimera.unimarc.home.databinding.MicrocopyLayoutBinding

class BigCouponAdapter(
    private val listener: Listener,
    private val microcopy: String,
    private val banner: String?
) : ListAdapter<Coupon, BaseViewHolder>(CouponDiff) {

    companion object {
        const val TYPE_COUPON = 1
        const val TYPE_MONEY = 2
        private const val TYPE_WARNING = 3
        private const val TYPE_MICROCOPY = 4

        private const val ID_WARNING = "JR-1"
        private const val ID_MICROCOPY = "MC-1"

        /**
         * Gets or creates the state for id and lets block change it in place. A new state is
         * stored only after block has run, and an existing entry keeps its other flag.
         */
        fun HashMap<String, CouponState>.addValue(id: String, block: (CouponState) -> Unit) {
            val couponState = this[id]
            when {
                couponState != null -> block.invoke(couponState)
                else -> {
                    val s = CouponState()
                    block.invoke(s)
                    put(id, s)
                }
            }
        }
    }

    data class CouponState(
        var flipped: Boolean = false,
        var animating: Boolean = false
    )

    private var couponOffset = 0
    private val flippedStates = hashMapOf<String, CouponState>()

    /**
     * Marks the coupon as animating before notifying the listener, so a rebind during activation
     * already sees the flag set.
     */
    private val activateAnimationListener = { coupon: Coupon ->
        flippedStates.addValue(coupon.mongoId) { it.animating = true }
        listener.onActivateCoupon(coupon)
    }

    // Wraps the coupons with a microcopy header (when there is text) and a warning footer
    override fun submitList(list: List<Coupon>?) {
        // Example: 3 coupons with non-empty microcopy become 5 rows, with the header at 0, the
        // coupons at 1 to 3 and the warning at 4; without microcopy they become 4 rows. An empty
        // list resets couponOffset and yields null, so the elvis passes the original list through,
        // whether null or empty.
        val newList = list.orEmpty().let {
            if (it.isNotEmpty()) {
                val temp = arrayListOf<Coupon>()
                when {
                    microcopy.isNotEmpty() -> {
                        temp.add(it.first().copy(
                            id = ID_MICROCOPY,
                            mongoId = ID_MICROCOPY
                        ))
                    }
                }
                temp.addAll(it)
                temp.add(it.last().copy(
                    id = ID_WARNING,
                    mongoId = ID_WARNING
                ))
                temp
            } else {
                couponOffset = 0
                null
            }
        } ?: list

        super.submitList(newList)
    }

    fun updateLabelsAndList(list: List<Coupon>) {
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_COUPON -> {
                val binding = ItemCouponLayoutBinding.inflate(parent.layoutInflater, parent, false)
                BigCouponViewHolder(binding)
            }
            TYPE_WARNING -> {
                val binding = ItemWarningsLayoutBinding.inflate(
                    parent.layoutInflater, parent, false
                )
                WarningViewHolder(binding)
            }
            TYPE_MICROCOPY -> {
                val binding = MicrocopyLayoutBinding.inflate(
                    parent.layoutInflater, parent, false
                )
                MicrocopyViewHolder(binding, microcopy = microcopy, banner = banner)
            }
            else -> {
                val binding = ItemCashCouponVerticalLayoutBinding.inflate(
                    parent.layoutInflater, parent, false
                )
                MoneyCouponViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = with(getItem(position)) {
        when {
            // The id checks come first because the header and footer copies keep the copied
            // coupon's other fields and could otherwise count as money.
            id == ID_WARNING -> TYPE_WARNING
            id == ID_MICROCOPY -> TYPE_MICROCOPY
            isMoney() -> TYPE_MONEY
            else -> TYPE_COUPON
        }
    }

    fun resetAnimation(position: Int) {
        // position is shifted by couponOffset. A position of -1 (RecyclerView.NO_POSITION) or an
        // out-of-range result does nothing.
        val correctPosition = position + couponOffset
        if (correctPosition < itemCount && position != -1) {
            val id = getItem(correctPosition).mongoId
            // Only an existing state is changed, so a coupon that was never activated has nothing
            // to clear.
            flippedStates[id]?.animating = false
            notifyItemChanged(correctPosition)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val coupon = getItem(position)

        // A missing state gets a default CouponState for this bind only, and that default is not
        // stored.
        holder.bind(coupon, flippedStates[coupon.mongoId] ?: CouponState(),
            object : BaseViewHolder.Listener {
                // The callbacks capture this bind's coupon, while the legal and see-details taps
                // go straight to the listener.
                override fun onActivateClicked() {
                    activateAnimationListener.invoke(coupon)
                }

                override fun onLegalClicked() {
                    listener.onLegalClicked(coupon)
                }

                override fun onSeeDetailsClicked() {
                    listener.onSeeDetailsClicked(coupon)
                }

                override fun onSeeMoreClicked() { }
            })
    }
}
