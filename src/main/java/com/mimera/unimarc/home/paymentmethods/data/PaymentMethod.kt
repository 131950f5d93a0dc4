/*
 * Holds one saved payment card as Gson builds it, with the id taken from the JSON field "_id".
 */
package com.mimera.unimarc.home.paymentmethods.data

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("_id")
    val id: String,
    val cardType: String,
    val cardNumber: String,
    val isDefault: Boolean
)
