/*
 * A coupon carousel with a page indicator and a "see all" button. It starts hidden and only
 * becomes visible once setInfo receives an adapter that holds items.
 */
package com.mimera.unimarc.home.home.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.setHorizontal
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.HomeCouponsLayoutBinding
import com.mimera.unimarc.home.home.adapter.coupon.CouponAdapter

internal class Coupons(context: Context?, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {

    private val binding = HomeCouponsLayoutBinding.inflate(layoutInflater, this)

    /**
     * Listeners given to this view are attached to the see-all button instead of the container.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.seeAll.setOnClickListener(l)
    }

    init {
        toggleVisibility(false)
        orientation = VERTICAL
        background = getDrawableFromResources(R.color.colorAccent)
        binding.indicator.setRecyclerView(binding.list, binding.list.setHorizontal())
    }

    /**
     * Visibility follows the given adapter's item count on every call, but only the first adapter
     * is ever attached to the list. A later call with a different adapter toggles visibility from
     * its count while the list keeps showing the first adapter. The indicator is refreshed each
     * time.
     */
    fun setInfo(myAdapter: CouponAdapter) {
        toggleVisibility(myAdapter.itemCount > 0)
        if (binding.list.adapter == null) {
            binding.list.adapter = myAdapter
        }
        binding.indicator.recyclerViewUpdated()
    }

}
