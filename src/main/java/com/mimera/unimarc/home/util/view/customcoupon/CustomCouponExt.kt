/*
 * Turns a Coupon into the view states for the custom coupon card and its toaster, copying the
 * coupon's fields across.
 */
package com.mimera.unimarc.home.util.view.customcoupon

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.util.view.customcoupontoaster.ViewState as ToasterViewState

/**
 * The coupon's unactive button fields feed the activate side, and its active fields feed the used
 * side; canBeActivated is the negation of activated, so an activated coupon cannot be activated
 * again.
 */
fun Coupon.toCustomCouponViewState() = ViewState(
    image = imageCustomCoupon,
    legal = legal,
    activateButtonColor = btnActivationBackgroundTextColorUnactive,
    activateButtonTextColor = btnActivationTextColorUnactive,
    activateButtonText = btnActivationTextUnactive,
    usedButtonColor = btnActivationBackgroundTextColorActive,
    usedButtonTextColor = btnActivationTextColorActive,
    usedButtonText = btnActivationTextActive,
    used = activated,
    requestActivateConfirm = requestActivateConfirm,
    canBeActivated = !activated
)

/**
 * Title, subtitle and animation are passed by position, so their order must match the toaster
 * ViewState constructor.
 */
fun Coupon.toToasterViewState() = ToasterViewState(
    toasterTitle,
    toasterSubtitle,
    toasterAnimation)
