package com.mimera.unimarc.home.util.view.customcoupon

/**
 * Callbacks the coupon card fires when its activate button or legal text is tapped.
 */
interface Listener {
    fun onActivateClicked()
    fun onLegalClicked()
}
