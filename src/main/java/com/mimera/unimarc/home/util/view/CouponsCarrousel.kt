/*
 * Vertical container that pairs a RecyclerView list with a circle indicator, wiring the two
 * together once in init. setInfo attaches the adapter and then refreshes the indicator so it
 * matches the list's contents.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.setHorizontal
import com.mimera.core.util.view.RecyclerViewCircleIndicator
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.BestOffersLayoutBinding
import com.mimera.unimarc.home.home.adapter.coupon.CouponAdapter

class CouponsCarrousel(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = BestOffersLayoutBinding.inflate(layoutInflater, this)


    init {
        orientation = LinearLayout.VERTICAL

        val listIndicator: RecyclerViewCircleIndicator = binding.listIndicator
        // The result of setHorizontal is passed as the indicator's second argument. The two colors
        // are passed as resource ids.
        listIndicator.setRecyclerView(
            binding.list,
            binding.list.setHorizontal(),
            R.color.colorAccent,
            R.color.indicatorDisableColor
        )
    }

    internal fun setInfo(myAdapter: CouponAdapter) {
        // Only the first adapter is attached. Later calls keep that adapter and only refresh the
        // indicator, so a different CouponAdapter passed afterwards is ignored.
        if (binding.list.adapter == null) {
            binding.list.adapter = myAdapter
        }
        updateIndicator()
    }

    fun updateIndicator() {
        binding.listIndicator.recyclerViewUpdated()
    }

}
