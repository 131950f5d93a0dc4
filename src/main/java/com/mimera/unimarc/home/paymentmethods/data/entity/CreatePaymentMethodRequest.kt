/*
 * Request body for creating a payment method, whose defaults fill in the channel and both return
 * URLs.
 */
package com.mimera.unimarc.home.paymentmethods.data.entity

data class CreatePaymentMethodRequest(
        val channel: String = "club-ahorro-app",
        val inscriptionSuccessUrl: String = "clubAhorro://response?status=success",
        val inscriptionErrorUrl: String = "clubAhorro://response?status=error"
)
