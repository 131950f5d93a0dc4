/*
 * Callbacks from a payment method row for delete and favourite taps.
 */
package com.mimera.unimarc.home.paymentmethods.adapter

import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod

interface Listener {
    fun onDeleteClicked(item: PaymentMethod)
    fun onFavoriteClicked(item: PaymentMethod)
}
