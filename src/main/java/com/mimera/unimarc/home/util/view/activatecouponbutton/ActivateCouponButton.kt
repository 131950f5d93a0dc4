/*
 * setState is the only place a ViewState is stored: it clears any pending confirmation, sets
 * isEnabled and repaints colour, text and icon through changeMode. Clicks go through a debounced
 * callback to onClicked, which rereads the stored state and either opens its url, arms the
 * confirmation or shows the loading animation and calls every registered listener. The button
 * never changes its own mode; after listeners run it keeps showing the animation until setState is
 * called with a mode other than IN_PROGRESS.
 */
package com.mimera.unimarc.home.util.view.activatecouponbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.getJsonDataFromAsset
import com.mimera.core.extensions.getString
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.openUrl
import com.mimera.core.extensions.setClickDebounceCallback
import com.mimera.core.extensions.setLoadingColors
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.ActivateCouponButtonLayoutBinding

/**
 * Card button that activates a coupon. It shows the coupon's activation mode, swaps its text for
 * a loading animation while the activation runs, asks for a second tap first when the state
 * requests a confirmation, and opens the Unipay URL instead of activating for UNICARD buttons.
 */
class ActivateCouponButton(context: Context?, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * Only UNUSED takes clicks; IN_PROGRESS is painted like UNUSED but with the loading animation
     * shown instead of the text.
     */
    enum class Mode { UNUSED, IN_PROGRESS, ACTIVATED, USED }

    /**
     * UNICARD buttons open state.url on click and never notify listeners.
     */
    enum class Type { SIMPLE, UNICARD }

    /**
     * The nullable colours, texts and icon override defaults; null picks the resource default in
     * setState. url is read only for UNICARD, and isUnicardUserAndCoupon only picks the default
     * UNUSED colour.
     */
    interface ViewState {
        val mode: Mode
        val canBeActivated: Boolean
        val requestConfirmation: Boolean
        val type: Type
        val url: String?
        val isUnicardUserAndCoupon: Boolean
        @get:ColorInt val color: Int?
        @get:ColorInt val textColor: Int?
        val text: String?
        @get:ColorInt val usedColor: Int?
        @get:ColorInt val usedTextColor: Int?
        val usedText: String?
        @get:DrawableRes val usedIcon: Int?
    }

    private val binding = ActivateCouponButtonLayoutBinding.inflate(layoutInflater, this)
    /**
     * Called in registration order on each activating click; nothing removes them.
     */
    private val listeners = mutableListOf<() -> Unit>()
    /**
     * Null until the first setState; onClicked and showShortVersion do nothing before then.
     */
    private var state: ViewState? = null
    private var shortVersion = false
    /**
     * True between the first and second tap of a confirmation; any setState resets it, so a new
     * state cancels a pending confirmation.
     */
    private var confirming = false

    init {
        elevation = 0F
        radius = getDimensionAsPixels(R.dimen.margin_very_small).toFloat()
        setClickDebounceCallback { onClicked() }
        // The loading animation is an optional asset; without it only the text hides while loading.
        getJsonDataFromAsset(context, LOADING_ANIMATION)?.let {
            binding.animationView.setAnimationFromJson(setLoadingColors(null, null, it), null)
            binding.animationView.scaleType = ImageView.ScaleType.CENTER
        }
        // Starts with the text shown and the animation stopped and hidden, even before a state
        // arrives.
        toggleAnimation(false)
    }

    fun addActivateListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /**
     * The short version reads "Activar" instead of "Activar cupón", for narrow cards.
     */
    fun showShortVersion(short: Boolean) {
        shortVersion = short
        // Reapplies the stored state so the default text switches at once; this also clears a
        // pending confirmation.
        state?.let { setState(it) }
    }

    fun setState(state: ViewState) {
        this.state = state
        confirming = false
        // Disabled for any mode but UNUSED or when the coupon can't be activated; onClicked
        // repeats the same test.
        isEnabled = state.canBeActivated && state.mode == Mode.UNUSED
        toggleAnimation(state.mode == Mode.IN_PROGRESS)
        when (state.mode) {
            Mode.UNUSED, Mode.IN_PROGRESS -> when {
                // Branch order matters: a coupon that can't be activated shows the unavailable
                // look even when UNICARD, e.g. UNICARD with canBeActivated false reads
                // activate_coupon_unavailable, and UNICARD ignores the state's own colour and
                // text.
                !state.canBeActivated -> changeMode(
                    getColorFromResources(R.color.buttonDisabled),
                    getColorFromResources(R.color.white),
                    getString(R.string.activate_coupon_unavailable)
                )
                state.type == Type.UNICARD -> changeMode(
                    getColorFromResources(R.color.colorAccent),
                    getColorFromResources(R.color.white),
                    getString(R.string.activate_coupon_unicard)
                )
                else -> changeMode(
                    state.color ?: getColorFromResources(
                        if (state.isUnicardUserAndCoupon) R.color.colorAccent else R.color.unimarcPrimary
                    ),
                    state.textColor ?: getColorFromResources(R.color.white),
                    state.text ?: getString(
                        if (shortVersion) R.string.activate_coupon_short else R.string.activate_coupon
                    )
                )
            }
            // ACTIVATED ignores every colour and text in the state and adds the check icon.
            Mode.ACTIVATED -> changeMode(
                getColorFromResources(R.color.activatedCoupon),
                getColorFromResources(R.color.activatedCouponText),
                getString(R.string.activated_coupon),
                R.drawable.ic_check_circle_small
            )
            // A null usedIcon clears the end drawable.
            Mode.USED -> changeMode(
                state.usedColor ?: getColorFromResources(R.color.buttonDisabled),
                state.usedTextColor ?: getColorFromResources(R.color.white),
                state.usedText ?: getString(R.string.used_coupon),
                state.usedIcon
            )
        }
    }

    private fun onClicked() {
        val state = state ?: return
        // Same test that set isEnabled, so a click never acts on IN_PROGRESS, ACTIVATED or USED
        // states.
        if (state.mode != Mode.UNUSED || !state.canBeActivated) return
        when {
            // A null or blank url makes the tap do nothing; UNICARD skips both the confirmation
            // and the listeners.
            state.type == Type.UNICARD -> state.url?.takeIf { it.isNotBlank() }?.let { context.openUrl(it) }
            state.requestConfirmation && !confirming -> {
                // The first tap only asks; the second one activates.
                confirming = true
                // Only the text changes; colour and icon stay from the last changeMode until
                // setState repaints.
                binding.activateText.text = getString(R.string.activate_coupon_confirm)
            }
            else -> {
                confirming = false
                // Loading shows at once; a later setState with any mode but IN_PROGRESS hides it
                // again.
                toggleAnimation(true)
                listeners.forEach { it() }
            }
        }
    }

    /**
     * Text and animation are mutually exclusive: showing one hides the other.
     */
    private fun toggleAnimation(show: Boolean) {
        binding.activateText.toggleVisibility(!show)
        with(binding.animationView) {
            if (show) playAnimation() else cancelAnimation()
            toggleVisibility(show)
        }
    }

    private fun changeMode(
        @ColorInt activateColor: Int,
        @ColorInt activateTextColor: Int,
        activateTextString: String,
        @DrawableRes icon: Int? = null
    ) {
        binding.buttonLayout.setBackgroundColor(activateColor)
        binding.activateText.setTextColor(activateTextColor)
        // The icon goes in the right-hand slot; passing null clears a previous one, such as the
        // check from ACTIVATED.
        binding.activateText.setCompoundDrawablesWithIntrinsicBounds(
            null, null, icon?.let { getDrawableFromResources(it) }, null
        )
        binding.activateText.text = activateTextString
    }

    companion object {
        /**
         * If this asset is absent, init leaves the animation view without content and loading only
         * hides the text.
         */
        private const val LOADING_ANIMATION = "CouponActivateLoadingSimpleTemplate.json"
    }
}
