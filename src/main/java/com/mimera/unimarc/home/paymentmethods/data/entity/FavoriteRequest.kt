/*
 * Request body for marking a payment method as default; isDefault defaults to true.
 */
package com.mimera.unimarc.home.paymentmethods.data.entity

data class FavoriteRequest(val isDefault: Boolean = true)
