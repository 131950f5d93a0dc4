/*
 * Builds the section's view state from a Coupon with the same field mapping that the single coupon
 * card uses.
 */
package com.mimera.unimarc.home.util.view.customcouponsection

import com.mimera.unimarc.home.data.coupon.Coupon

/**
 * canBeActivated is the negation of activated; the coupon's requestActivateConfirm is copied, but
 * the section view later replaces it with false.
 */
fun Coupon.toCustomCouponSectionViewState() = ViewState(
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
