/*
 * Section card that shows either a loading animation or an inner custom coupon card, and passes
 * its state and listener on to that card. setState reads showLoading and listener at the moment it
 * is called, so callers set both first. Changing them afterwards has no effect until the next
 * setState call.
 */
package com.mimera.unimarc.home.util.view.customcouponsection

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.databinding.CustomCouponSectionBinding
import com.mimera.unimarc.home.util.view.customcoupon.Listener
import com.mimera.unimarc.home.util.view.customcoupon.ViewState as CustomCouponViewState

class CustomCouponSectionView(
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    private val binding = CustomCouponSectionBinding.inflate(layoutInflater, this, true)
    var listener: Listener? = null
    /**
     * Starts true, so the animation shows until a caller clears this flag and calls setState
     * again.
     */
    var showLoading = true

    init {
        // Removes the card's own background so that only the inner views are drawn.
        background = null
    }

    fun setState(state: ViewState) {
        binding.lottieAnimation.toggleVisibility(showLoading)
        binding.customCoupon.toggleVisibility(!showLoading)
        // The listener is handed over on every call, even while loading.
        binding.customCoupon.listener = listener
        // While loading, the inner card keeps its previous state; otherwise the fields are copied
        // across, and confirmation is always turned off whatever the section state holds.
        if (!showLoading) {
            binding.customCoupon.setState(
                CustomCouponViewState(
                    image = state.image,
                    legal = state.legal,
                    used = state.used,
                    canBeActivated = state.canBeActivated,
                    requestActivateConfirm = false,
                    activateButtonColor = state.activateButtonColor,
                    activateButtonTextColor = state.activateButtonTextColor,
                    activateButtonText = state.activateButtonText,
                    usedButtonColor = state.usedButtonColor,
                    usedButtonTextColor = state.usedButtonTextColor,
                    usedButtonText = state.usedButtonText
                )
            )
        }
    }
}
