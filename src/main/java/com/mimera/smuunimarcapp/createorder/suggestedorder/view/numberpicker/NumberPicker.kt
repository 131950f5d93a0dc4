/*
 * Card widget holding a whole-number quantity that the add and remove buttons or typing change,
 * reporting it to listener. The text field alone stores the value: reads parse it, and button
 * writes clamp at minValue.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.view.numberpicker

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.addTextListener
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.core.extensions.layoutInflater
import com.mimera.smuunimarcapp.createorder.R
import com.mimera.smuunimarcapp.createorder.databinding.NumberPickerLayoutBinding

class NumberPicker(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = NumberPickerLayoutBinding.inflate(layoutInflater, this)
    private var minValue = 0
    /**
     * Mirrors setEnabled, and alterValue checks it so the buttons do nothing while disabled.
     */
    private var enabled = true
    var listener: Listener? = null
    /**
     * Empty text reads as minValue, so a cleared field counts as 0 rather than failing to parse.
     */
    private val value get() = binding.input.text.toString().let { if (it.isEmpty()) minValue else it.toInt() }

    private fun setValue(value: Int) {

        // Values below minValue are clamped: pressing remove at 0 computes -1, which is written
        // back as 0.
        binding.input.setText(if (value >= minValue) value.toString() else minValue.toString())
    }

    private fun alterValue(increment: Boolean) {

        if (enabled) {

            if (increment) setValue(value + 1) else setValue(value - 1)

            notifyValueChanged()
        }
    }

    private fun notifyValueChanged() {

        listener?.onQuantityChanged(value)
    }

    init {

        binding.add.setOnClickListener { alterValue(true) }
        binding.remove.setOnClickListener { alterValue(false) }
        setValue(minValue)
        // Registered after the initial setValue, so writing the starting 0 into the field notifies
        // no one.
        binding.input.addTextListener { notifyValueChanged() }
        useCompatPadding = true
        cardElevation = getDimensionFromResource(R.dimen.margin_medium)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabled = enabled
        binding.input.isEnabled = enabled
    }
}
