/*
 * Callbacks for clicks in the big coupon card.
 */
package com.mimera.unimarc.home.util.view.bigcoupon

interface Listener {

    fun onActivateClicked()

    fun onLegalClicked()

    fun onSeeDetailsClicked()

    fun onSeeMoreClicked()

}
