package com.mimera.unimarc.home.util.view.customcoupon

/**
 * Display data for the coupon card, with every field optional; the view parses the color strings,
 * and treats a null used as unused and a null flag as true.
 */
class ViewState(
    val image: String? = null,
    val legal: String? = null,
    var used: Boolean? = null,
    var canBeActivated: Boolean? = null,
    val requestActivateConfirm: Boolean? = null,
    val activateButtonColor: String? = null,
    val activateButtonTextColor: String? = null,
    val activateButtonText: String? = null,
    val usedButtonColor: String? = null,
    val usedButtonTextColor: String? = null,
    val usedButtonText: String? = null
)
