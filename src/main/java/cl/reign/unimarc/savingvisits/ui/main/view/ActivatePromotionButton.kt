/*
 * A card-shaped button that shows a promotion's activation status and starts activation when
 * tapped. setPromotionState stores the state and picks one of three looks. Each look stops the
 * loading animation and recolours the layout through changeMode. A debounced tap runs the
 * registered callback only while the stored state is UNACTIVATED, and it first swaps the label for
 * the loading animation. The animation stays visible until a caller sets a new state or calls
 * toggleAnimation(false).
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.ActivatePromotionButtonLayoutBinding
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState.ACTIVATED
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState.PENDING
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState.UNACTIVATED
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState.USED
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.getString
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.setClickDebounceCallback
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.extensions.getJsonDataFromAsset
import com.mimera.core.extensions.setLoadingColors

class ActivatePromotionButton(context: Context?, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    private val binding = ActivatePromotionButtonLayoutBinding.inflate(layoutInflater, this)
    private val lottieAnimationFileName = "CouponActivateLoadingSimpleTemplate.json"
    /**
     * This is the tap gate: only UNACTIVATED launches activation, and only setPromotionState
     * changes the value after construction.
     */
    private var promotionState = UNACTIVATED
    private var activateCallback: (() -> Unit)? = null

    init {
        this.elevation = 0F
        this.radius = getDimensionAsPixels(R.dimen.margin_very_small).toFloat()
        // The button starts with the disabled colours and the activate label until
        // setPromotionState is called.
        setPromotionNotAvailable()
        addClickListener()
        // The animation is loaded once here, so later toggleAnimation calls only play or cancel
        // it.
        setAnimationLoading()
    }

    /**
     * The loading look is shown before the callback runs, so it appears even when no callback has
     * been registered.
     */
    private fun launchActivate() {
        startAnimation()
        activateCallback?.invoke()
    }

    private fun addClickListener() {
        // The debounce stops rapid taps from starting activation more than once, and every state
        // other than UNACTIVATED ignores the tap.
        this.setClickDebounceCallback {
            when (promotionState) {
                UNACTIVATED -> launchActivate()
                else -> {}
            }
        }
    }

    fun setActivateListener(cb: () -> Unit) {
        activateCallback = cb
    }

    private fun startAnimation() {
        toggleAnimation(true)
    }

    private fun stopAnimation() {
        toggleAnimation(false)
    }

    /**
     * With show=true the label is hidden and the animation plays; with false the animation is
     * cancelled and hidden and the label comes back.
     */
    fun toggleAnimation(show: Boolean) {
        binding.activateText.toggleVisibility(!show)
        with(binding.animationView) {
            if (show) playAnimation() else cancelAnimation()
            toggleVisibility(show)
        }
    }

    /**
     * Both colours default to null and go unchanged to setLoadingColors together with the asset
     * JSON; if the asset read returns null, the !! throws while the view is being constructed.
     */
    private fun setAnimationLoading(colorStart: Int? = null, colorEnd: Int? = null) {
        // API 24 and 25 use the non-customized animation
        if (Build.VERSION.SDK_INT in arrayOf(25, 24)) {
            // This fallback asset is a different file from lottieAnimationFileName, so both assets
            // must ship.
            binding.animationView.setAnimation("couponActivateSimple.json")
        } else {
            binding.animationView.setAnimationFromJson(
                setLoadingColors(colorStart, colorEnd, getJsonDataFromAsset(context, lottieAnimationFileName)!!),
                null
            )
            // CENTER is applied only to the recoloured animation; the fallback keeps the view's
            // default scale type.
            binding.animationView.scaleType = ImageView.ScaleType.CENTER
        }
    }

    private fun setPromotionNotAvailable() {
        stopAnimation()
        changeMode(
            getColorFromResources(R.color.buttonDisabled),
            getColorFromResources(R.color.white),
            getString(R.string.promotion_activate_action)
        )
    }

    private fun setPromotionNotActivated() {
        stopAnimation()
        changeMode(
            getColorFromResources(R.color.unimarcPrimary),
            getColorFromResources(R.color.white),
            getString(R.string.promotion_activate_action)
        )
    }

    private fun setPromotionActivated() {
        stopAnimation()
        changeMode(
            getColorFromResources(R.color.activatedCoupon),
            getColorFromResources(R.color.activatedCouponText),
            getString(R.string.promotion_activated_action),
            getDrawableFromResources(R.drawable.ic_check_circle_small)
        )
    }

    /**
     * Sets one complete look: background, text colour, label and end-side drawable. A null
     * drawable clears the check icon left over from the activated look.
     */
    private fun changeMode(
        activateColor: Int,
        activateTextColor: Int,
        activateTextString: String,
        drawable: Drawable? = null
    ) {
        binding.buttonLayout.setBackgroundColor(activateColor)
        binding.activateText.setTextColor(activateTextColor)
        binding.activateText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        binding.activateText.text = activateTextString
    }

    /**
     * The state is stored first so the tap gate matches what is displayed. PENDING and USED share
     * the disabled look, and any other value changes neither the look nor the animation.
     */
    @Suppress("UNUSED")
    fun setPromotionState(state: PromotionState) {
        this.promotionState = state
        when (state) {
            ACTIVATED -> setPromotionActivated()
            UNACTIVATED -> setPromotionNotActivated()
            PENDING, USED -> setPromotionNotAvailable()
            else -> {}
        }
    }
}
