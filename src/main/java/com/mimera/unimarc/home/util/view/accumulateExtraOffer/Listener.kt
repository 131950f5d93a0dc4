/*
 * Callback for the offer card, which calls onLegalClicked when its legal view is tapped.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer

internal interface Listener {
    fun onLegalClicked()
}
