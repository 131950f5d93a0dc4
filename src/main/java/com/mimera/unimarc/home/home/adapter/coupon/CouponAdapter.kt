/*
 * Backs the home screen's coupon lists. Money coupons get the cash layout and all other coupons
 * get the big coupon layout. Rows are compared with this package's CouponDiff. For the MAIN type,
 * submitList appends a copy of the first coupon that carries the external-app id before diffing.
 * Each bound row gets a small listener that adds either the adapter type or the coupon before
 * calling the outer Listener.
 */
package com.mimera.unimarc.home.home.adapter.coupon

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.isMoney
import com.mimera.unimarc.home.data.source.CouponsAssetLabel
import com.mimera.unimarc.home.databinding.ItemCashCouponLayoutBinding
import com.mimera.unimarc.home.databinding.ItemCouponLayoutBinding
import com.mimera.unimarc.home.home.adapter.Listener
import com.mimera.unimarc.home.home.adapter.bigcoupon.BaseViewHolder
import com.mimera.unimarc.home.home.adapter.bigcoupon.BigCouponAdapter
import com.mimera.unimarc.home.home.adapter.bigcoupon.BigCouponViewHolder
import com.mimera.unimarc.home.home.adapter.bigcoupon.MoneyCouponViewHolder

/**
 * Coupon adapter in home fragment.
 *
 * @property type Type of adapter.
 * @property listener Listener of adapter actions.
 */
internal class CouponAdapter(
    private val type: Type,
    private val listener: Listener
) :
    ListAdapter<Coupon, BaseViewHolder>(CouponDiff) {
    /**
     * Keyed by mongoId; a coupon without an entry is bound with a fresh default CouponState.
     */
    private val flippedStates = HashMap<String, BigCouponAdapter.CouponState>()

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).isMoney()) {
            true -> VIEW_TYPE_MONEY
            false -> VIEW_TYPE_COUPON
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_COUPON -> {
                val binding = ItemCouponLayoutBinding.inflate(parent.layoutInflater, parent, false)
                BigCouponViewHolder(binding)
            }
            else -> {
                val binding = ItemCashCouponLayoutBinding.inflate(parent.layoutInflater, parent, false)
                // In the BEST_OFFERS list, a cash coupon row is at least as tall as the parent's
                // measured height at the time the holder is created.
                if (type == Type.BEST_OFFERS) {
                    binding.root.minimumHeight = parent.measuredHeight
                }
                MoneyCouponViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position).let {
            // The appended external-app copy has its own mongoId, so it looks up a state separate
            // from the coupon it copies.
            val state = flippedStates[it.mongoId] ?: BigCouponAdapter.CouponState()
            holder.bind(it, state, getCustomListener(it))
        }
    }

    /**
     * For example, a MAIN list [A, B] becomes [A, B, A'], where A' is A with mongoId "0". A null
     * or empty list, or any BEST_OFFERS list, is passed on unchanged. The caller's list is left
     * untouched because the extra item is added to a mutable copy.
     */
    override fun submitList(list: List<Coupon>?) {
        // The main list gets an extra copy of its first coupon marked with the external app id.
        val couponList = list?.takeIf { it.isNotEmpty() && type == Type.MAIN }
            ?.toMutableList()
            ?.apply { add(first().copy(mongoId = ON_EXTERNAL_APP_COUPON_ID)) }
            ?: list
        super.submitList(couponList)
    }

    fun updateLabelsAndList(list: List<Coupon>?, labels: List<CouponsAssetLabel>) {
        submitList(list)
    }

    /**
     * NO_POSITION is skipped because getItem cannot be called with it. Otherwise this clears the
     * animating flag of the coupon's stored state, if one exists, and rebinds the row so its
     * button can leave IN_PROGRESS.
     */
    fun resetAnimation(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            flippedStates[getItem(position).mongoId]?.animating = false
            notifyItemChanged(position)
        }
    }

    /**
     * A new object is made on each bind so it captures the coupon at that position;
     * onSeeMoreClicked passes the adapter type rather than the coupon.
     */
    private fun getCustomListener(coupon: Coupon): BaseViewHolder.Listener {
        return object : BaseViewHolder.Listener {
            override fun onSeeMoreClicked() {
                this@CouponAdapter.listener.onSeeMoreClicked(type)
            }

            override fun onActivateClicked() {
                this@CouponAdapter.listener.onActivateCoupon(coupon)
            }

            override fun onLegalClicked() {
                this@CouponAdapter.listener.onLegalClicked(coupon)
            }

            override fun onSeeDetailsClicked() {
                this@CouponAdapter.listener.onSeeDetailsClicked(coupon)
            }
        }
    }

    companion object {
        /**
         * The same "0" value that BigCouponViewHolder treats as a dummy coupon.
         */
        const val ON_EXTERNAL_APP_COUPON_ID = "0"
        private const val VIEW_TYPE_COUPON = 1
        private const val VIEW_TYPE_MONEY = 2
    }
}
