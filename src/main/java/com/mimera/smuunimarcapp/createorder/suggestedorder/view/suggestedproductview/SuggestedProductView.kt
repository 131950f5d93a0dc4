/*
 * Row view showing one suggested product's price, description and image, with a checkbox that
 * turns the row and its number picker on or off. Quantity changes from the picker and check
 * changes are forwarded to listener. Checking the box enables the row, and enabling the row checks
 * the box and enables the picker.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.view.suggestedproductview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.setPadding
import com.mimera.core.extensions.toCurrency
import com.mimera.smuunimarcapp.createorder.R
import com.mimera.smuunimarcapp.createorder.databinding.SuggestedProductLayoutBinding
import com.mimera.smuunimarcapp.createorder.suggestedorder.view.numberpicker.Listener as CoreListener

class SuggestedProductView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs),
    CoreListener {

    private val binding = SuggestedProductLayoutBinding.inflate(layoutInflater, this)

    var price: Int
        get() {
            return throw Exception("")
        }
        set(value) {
            binding.title.text = value.toCurrency()
        }

    var description: String
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.text = value
        }

    var image: String
        get() = ""
        set(value) {
            binding.icon.loadImage(value)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.selected.isChecked = enabled
        binding.numberPicker.isEnabled = enabled
    }

    var listener: Listener? = null

    override fun onQuantityChanged(quantity: Int) {

        listener?.onQuantityChanged(quantity)
    }

    init {

        setPadding(R.dimen.margin_default)

        with(binding) {

            selected.setOnCheckedChangeListener { button, isChecked ->
                isEnabled = isChecked
                listener?.onCheckChanged(isChecked)
            }

            // The row registers itself as the picker's listener, so picker quantities go out
            // through this view's onQuantityChanged.
            numberPicker.listener = this@SuggestedProductView
        }
    }
}
