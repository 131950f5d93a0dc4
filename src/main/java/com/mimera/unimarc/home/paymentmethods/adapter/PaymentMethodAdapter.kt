/*
 * Binds each PaymentMethod to a row that shows a dotted card number, a brand icon, a default check
 * mark and, in delete mode, a delete button. Taps go to the Listener, and list diffs use
 * PaymentMethodDiff. The delete-mode flag belongs to the adapter, not to the items, so changing it
 * rebinds every row.
 */
package com.mimera.unimarc.home.paymentmethods.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.ItemPaymentMethodLayoutBinding
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod

class PaymentMethodAdapter(private val listener: Listener) : ListAdapter<PaymentMethod,  PaymentMethodViewHolder>(PaymentMethodDiff) {

    private var isDeleteEnable = false

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // Removes every occurrence of the credit_card_x string from cardNumber and adds the
            // credit_card_dots string in front.
            number.text = "${holder.itemView.context.getString(R.string.credit_card_dots)}${item.cardNumber.replace(holder.itemView.context.getString(R.string.credit_card_x), holder.itemView.context.getString(R.string.empty))}"

            card.apply {
                // Matched case-insensitively against the companion constants; any other type falls
                // back to the Webpay icon.
                val imageCard = when(item.cardType.lowercase()){
                    VISA_TYPE ->  R.drawable.ic_card_visa
                    MASTERCARD_TYPE -> R.drawable.ic_card_mastercard
                    AMERICAN_TYPE -> R.drawable.ic_card_american
                    REDCOMPRA_TYPE -> R.drawable.ic_card_redcompra
                    else -> R.drawable.ic_card_webpay
                }
                setImageResource(imageCard)
            }

            delete.apply {
                toggleVisibility(isDeleteEnable)
                setOnClickListener {
                    listener.onDeleteClicked(item)
                }
            }

            check.apply {
                toggleVisibility(item.isDefault)
            }

            holder.itemView.apply {
                setOnClickListener {
                    // A row tap requests a favourite only while delete mode is on and the item is
                    // not already the default.
                    if(isDeleteEnable && !item.isDefault){
                        listener.onFavoriteClicked(item)
                    }
                }
            }
        }
    }

    fun enableDeleteMode(enable: Boolean) {
        if(enable != isDeleteEnable) {
            isDeleteEnable = enable
            // The diff cannot see this flag, so all rows are rebound to update their delete
            // buttons and tap handling.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(ItemPaymentMethodLayoutBinding.inflate(parent.layoutInflater))
    }

    companion object {
        private const val VISA_TYPE = "visa"
        private const val MASTERCARD_TYPE = "mastercard"
        private const val AMERICAN_TYPE = "american"
        private const val REDCOMPRA_TYPE = "redcompra"
    }
}
