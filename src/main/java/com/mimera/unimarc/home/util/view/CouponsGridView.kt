/*
 * Grid of coupon option tiles, one per CouponsOptionType value, each inflated from
 * coupon_view_layout in the constructor. Each tile stores its option as its tag, and a click
 * reports that option through the callback set by setOnCouponClickListener. The listener reads cb
 * only when a click fires, so it can be set after construction; clicks made before it is set are
 * dropped.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.mimera.core.constants.CouponsOptionType
import com.mimera.core.extensions.getDimensionPixelSize
import com.mimera.core.extensions.inflate
import com.mimera.unimarc.home.R

class CouponsGridView : GridLayout {
    private var cb: ((CouponsOptionType) -> Unit)? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        CouponsOptionType.values().forEachIndexed { index, value ->
            context!!.inflate(R.layout.coupon_view_layout).apply {
                layoutParams = LayoutParams().apply {
                    bottomMargin = context.getDimensionPixelSize(R.dimen.margin_super_small)
                    // Spaces each even-indexed tile from the one after it: indexes 0 and 2 get the
                    // end margin, while 1 and 3 do not.
                    if (index % 2 == 0) {
                        marginEnd = context.getDimensionPixelSize(R.dimen.margin_super_small)
                    }
                    width = context.getDimensionPixelSize(R.dimen.coupon_size_width)
                    height = context.getDimensionPixelSize(R.dimen.coupon_size_height)
                    setGravity(Gravity.CENTER)
                }
                // uppercase uses the root locale.
                findViewById<TextView>(R.id.title).text = value.title.uppercase()
                findViewById<TextView>(R.id.description).text = value.description
                findViewById<ImageView>(R.id.image_view).setImageResource(value.image)
                // The tag is read back in the click listener, so changing it changes what the
                // callback receives.
                tag = value
                setOnClickListener {
                    cb?.invoke(tag as CouponsOptionType)
                }
                addView(this)

            }
        }
    }

    fun setOnCouponClickListener(listener: (CouponsOptionType) -> Unit) {
        cb = listener
    }

}
