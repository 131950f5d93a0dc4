package com.mimera.unimarc.home.util.view.customcouponsection

/**
 * Section display data mirroring the coupon card's state; requestActivateConfirm defaults to
 * false, but the section view ignores it and always sends false.
 */
class ViewState(
    val image: String? = null,
    val legal: String? = null,
    var used: Boolean? = null,
    var canBeActivated: Boolean? = null,
    val requestActivateConfirm: Boolean? = false,
    val activateButtonColor: String? = null,
    val activateButtonTextColor: String? = null,
    val activateButtonText: String? = null,
    val usedButtonColor: String? = null,
    val usedButtonTextColor: String? = null,
    val usedButtonText: String? = null
)
