/*
 * A vertical, centered layout that inflates its icon and message into itself. Each time isSuccess
 * is assigned, it switches both between the success and error resources.
 */
package com.mimera.unimarc.home.paymentmethods.addpaymentmethod.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.ResultViewLayoutBinding

/**
 * Both constructor arguments are non-null, so an AttributeSet must be supplied, as when inflating
 * from XML.
 */
class ResultView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val binding = ResultViewLayoutBinding.inflate(layoutInflater, this)

    /**
     * The initial false goes straight to the backing field, so the icon and message stay unset
     * until the first assignment.
     */
    var isSuccess: Boolean = false
        set(value) {
            field = value
            binding.icon.setImageResource(if (field) R.drawable.ic_card_success else R.drawable.ic_big_error)
            binding.message.setText(if (field) R.string.add_card_result_success else R.string.add_card_result_error)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
}
