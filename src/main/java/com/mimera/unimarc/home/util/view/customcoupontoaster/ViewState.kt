/*
 * Holds the coupon toaster's nullable texts and animation URL; Serializable so bundleOf can store
 * it.
 */
package com.mimera.unimarc.home.util.view.customcoupontoaster

import java.io.Serializable

class ViewState(
    val title: String?,
    val subtitle: String?,
    val animationUrl: String?
) : Serializable
