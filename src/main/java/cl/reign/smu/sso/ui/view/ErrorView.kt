package cl.reign.smu.sso.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.SsoErrorViewLayoutBinding
import cl.reign.smu.sso.extensions.getAttr
import cl.reign.smu.sso.extensions.getColor
import cl.reign.smu.sso.extensions.getDimensionPixelSize
import cl.reign.smu.sso.ui.util.Type
import com.google.android.material.card.MaterialCardView

internal class ErrorView(context: Context?, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * Inflated into this card on first access, which happens on the first show call, not in init.
     */
    private val binding by lazy { SsoErrorViewLayoutBinding.inflate(LayoutInflater.from(context), this) }

    init {
        // Apply the custom attributes to the error view
        radius = resources.getDimension(getAttr(R.attr.errorViewCornerSize))
        strokeWidth = getDimensionPixelSize(R.dimen.sso_warning_stroke_width)
        // Starts gone and at alpha 0 so the first show fades in from fully transparent.
        hide()
    }

    /**
     * Set the error view as gone and with alpha in 0f
     * */
    private fun hide() {
        isGone = true
        alpha = 0f
    }

    /**
     * Show the error view with the correct message according the [type]
     * @param text the id of the string resource to use as message
     * @param type the type of the error
     *  * [Type.ERROR] will be a red one
     *  * any other type will be a yellow one
     * */
    fun show(text: Int, type: Type = Type.ERROR) {
        show(context.getString(text), type)
    }

    /**
     * Show the error view with the correct message according the [type]
     * @param text the message to set
     * @param type the type of the error
     *  * [Type.ERROR] will be a red one
     *  * any other type will be a yellow one
     * */
    fun show(text: String, type: Type = Type.ERROR) {
        // Made visible before the alpha animation starts, otherwise the fade-in would run on a
        // gone view.
        isVisible = true

        binding.text.text = text

        val tintColor = getColor(if (type == Type.ERROR) R.color.red_600 else R.color.yellow_300)
        strokeColor = tintColor
        binding.icon.imageTintList = ColorStateList.valueOf(tintColor)

        animateVisibility(true)
    }


    /**
     * Animate the change on visibility of the error view
     * @param isVisible to know if the view should become visible or not
     * */
    private fun animateVisibility(isVisible: Boolean) {
        // Full cycle: fade in over 300 ms, stay for 3000 ms, fade out over 300 ms, then hide,
        // about 3.6 s in total.
        animate()
            .alpha(if (isVisible) 1f else 0f)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After the fade-in, a delayed fade-out is posted; after the fade-out, hide
                    // sets the view back to gone.
                    if (isVisible) postDelayed(
                        { animateVisibility(false) },
                        ANIMATION_INTERVAL
                    )
                    else hide()
                }
            })
    }

    companion object {
        /**
         * Both values are in milliseconds.
         */
        private const val ANIMATION_DURATION = 300L
        private const val ANIMATION_INTERVAL = 3000L
    }
}
