/*
 * Card view that shows a coupon image and an activate button, filled from a ViewState, and
 * forwards activate and legal clicks to a Listener. The layout is inflated into the card when it
 * is built. The click handlers read listener at each click, so the listener can be set or replaced
 * after construction. Content appears only after setState is called, and each call builds a new
 * button state from the given fields.
 */
package com.mimera.unimarc.home.util.view.customcoupon

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CustomCouponLayoutBinding
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton
import java.util.Locale

class CustomCouponView(
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    private val binding = CustomCouponLayoutBinding.inflate(layoutInflater, this)
    /**
     * Read when a click happens; while it is null, clicks do nothing.
     */
    var listener: Listener? = null

    init {
        binding.activate.addActivateListener {
            listener?.onActivateClicked()
        }
        binding.legal.setOnClickListener {
            listener?.onLegalClicked()
        }
    }

    fun setState(state: ViewState) {
        setImage(state.image)
        with(binding.activate) {
            setState(
                object : ActivateCouponButton.ViewState {
                    // Only true selects USED; null or false shows the button as unused.
                    override val mode = if (state.used == true) {
                        ActivateCouponButton.Mode.USED
                    } else {
                        ActivateCouponButton.Mode.UNUSED
                    }

                    // Missing flags fall back to true, so a state without them lets the button be
                    // activated and asks for confirmation.
                    override val canBeActivated = state.canBeActivated ?: true
                    override val requestConfirmation = state.requestActivateConfirm ?: true
                    override val type = ActivateCouponButton.Type.SIMPLE
                    override val url = ""
                    override val isUnicardUserAndCoupon = false
                    // Color strings are parsed on every setState call, for both the activate
                    // colors and the used colors.
                    override val color = Color.parseColor(state.activateButtonColor)
                    override val textColor = Color.parseColor(state.activateButtonTextColor)
                    // Locale.ROOT keeps the upper-casing independent of the device locale; null
                    // text stays null.
                    override val text = state.activateButtonText?.uppercase(
                        Locale.ROOT
                    )
                    override val usedColor = Color.parseColor(state.usedButtonColor)
                    override val usedTextColor = Color.parseColor(
                        state.usedButtonTextColor
                    )
                    override val usedText = state.usedButtonText?.uppercase(
                        Locale.ROOT
                    )
                    override val usedIcon = R.drawable.ic_check_circle_small
                }
            )
        }
    }

    /**
     * A null URL leaves the current image untouched, so a reused view can keep an earlier coupon's
     * picture.
     */
    private fun setImage(imageUrl: String?) {
        imageUrl?.let {
            binding.image.loadImage(it, false)
        }
    }
}
