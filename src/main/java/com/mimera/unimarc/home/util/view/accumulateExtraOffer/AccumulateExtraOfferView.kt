/*
 * A card that shows one accumulate offer: its title, description, expiry, redemption status and an
 * animated progress strip. setInfo fills the text fields and then calls showLottie. showLottie
 * builds an RLottie description from the offer's counts, and show turns it into JSON and either
 * plays it or jumps to its end. The image-asset delegate and the asynchronous image load share the
 * captured `bitmap` variable. Until the load callback assigns it, the delegate returns null for
 * the product image. When the animation ends, it reports through onFinished and may slide the
 * progress icon in.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator

import androidx.core.graphics.drawable.toBitmap

import com.google.android.material.card.MaterialCardView
import com.mimera.core.data.entity.FlowType
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.core.extensions.getDimensionPixelSize
import com.mimera.core.extensions.getDrawableFromCompat
import com.mimera.core.extensions.getBitmap
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.getString
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.resize
import com.mimera.core.extensions.toCurrency
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.Stroke
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.AccumulateOffer
import com.mimera.unimarc.home.databinding.AccumulateExtraOfferLayoutBinding
import com.mimera.unimarc.home.util.extension.totalDisplay
import com.mimera.unimarc.home.util.extension.isPendingExchange
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottie
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottieAnimationType
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.Sizes
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.toJackson

import java.text.SimpleDateFormat

import unnamed.Vector2D

internal class AccumulateExtraOfferView(context: Context, attrs: AttributeSet): MaterialCardView(context, attrs) {
    /**
     * Receives taps on the legal view; while it is null, those taps are ignored.
     */
    var listener: Listener? = null

    /**
     * Inflates the layout with this card as its parent, so the views exist before init wires the
     * click listener.
     */
    private val binding = AccumulateExtraOfferLayoutBinding.inflate(layoutInflater, this)

    init {
        // View elevation only exists from API 21, so older devices keep the card's default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = getDimensionAsPixels(R.dimen.margin_tiny).toFloat()
        }

        binding.legal.setOnClickListener {
            listener?.onLegalClicked()
        }
    }

    /**
     * Converts the RLottie model to JSON through makeLottie and toJackson, and loads it into the
     * progress view.
     */
    private fun show(
        rLottie: RLottie,
        finished: Boolean,
    ) {
        val lottie = rLottie.makeLottie().toJackson(true)
        binding.progressBar.apply {
            setAnimationFromJson(lottie, null)
            // A finished offer is not replayed: pausing and setting progress to 1f leaves the view
            // on its last frame.
            if (finished) {
                pauseAnimation()
                progress = 1f
            }
            else
                playAnimation()
        }

    }

    /**
     * Binds the offer's information to the card.
     * */
    fun setInfo(accumulateOffer: AccumulateOffer, finished: Boolean = false, onFinished: () -> Unit) {
        binding.description.text = accumulateOffer.description
        binding.offerTitle.text = accumulateOffer.title
        // The expiry date is formatted with the day-month-year pattern before it is inserted into
        // the expiration string resource.
        binding.expiration.text = context.getString(
            R.string.expiration,
            SimpleDateFormat("dd-MM-yyyy")
                .format(accumulateOffer.expDate)
        )
        // Runs before the redeem fields are set; it builds the animation and registers the end
        // listener.
        showLottie(accumulateOffer, finished, onFinished)

        // Any nonzero exchange count counts as redeemed. For example, exchanges = 2 picks the
        // redeemed text and icon and shows "2", while 0 picks the not-yet texts and hides the
        // count.
        val redeemed = accumulateOffer.exchanges != 0
        binding.redeemStatus.text = getString(
            if (redeemed) R.string.totalt_redeemed
            else R.string.not_yet_redeemed
        )
        binding.redeemStatusIcon.setImageResource(
            if (redeemed) R.drawable.ic_redeemed
            else R.drawable.ic_not_redeemed
        )

        binding.redemptionsText.toggleVisibility(redeemed)

        // The count text is written even when it is hidden, so it is already current if the view
        // becomes visible.
        binding.redemptionsText.text = accumulateOffer.exchanges.toString()
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size through a zero-saturation
     * colour matrix, so colours turn gray and alpha is kept; the receiver itself is left
     * untouched.
     */
    fun Bitmap.toGrayScale(): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(result)
        val paint = Paint()
        val cm = ColorMatrix().apply { setSaturation(0f) }
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(this, 0f, 0f, paint)

        return result
    }

    /**
     * Formats an amount with toCurrency and places it in the bill discount label; continuous
     * offers use it for both of their progress numbers.
     */
    private fun formatCurrency(value: Int): String {
        return  context.getString(R.string.bill_discount_label, value.toCurrency())
    }

    /**
     * Takes the view explicitly, so the anonymous animator listener can pass the outer card.
     */
    private fun showAsFinished(view: AccumulateExtraOfferView) {
        // Show the progress icon
        view.binding.progressIcon.toggleVisibility(true)
    }

    private fun showLottie(accumulateOffer: AccumulateOffer, finished: Boolean, onFinished: () -> Unit) {
        val iconSize = context?.getDimensionPixelSize(R.dimen.icon_size) ?: 0
        // The product image and the frame height use twice the icon dimension; for example, a 48
        // px icon gives 96.
        val sizeDp = iconSize * 2
        // Starts as null and is filled only by the getBitmap callback at the end of this method;
        // the asset delegate reads it on each call.
        var bitmap: Bitmap? = null
        // The check icon must exist, because the non-null assertion throws if the drawable cannot
        // be loaded.
        val finishIcon = context.getDrawableFromCompat(R.drawable.ic_step_check)!!.toBitmap()

        val step = accumulateOffer.nFree
        val value = accumulateOffer.countUsed
        // Every flow type other than DISCRETE is treated as continuous, which switches both the
        // text format and the animation type.
        val continuous = accumulateOffer.flowType != FlowType.DISCRETE
        binding.progressBar.apply {
            // Assets whose file name contains "productImage" (in any case) get the loaded product
            // bitmap, grayed when nothing has been used yet. Every other asset gets the check
            // icon.
            setImageAssetDelegate { a ->
                if (a.fileName.contains("productImage", true))
                    bitmap?.let { if (value == 0) it.toGrayScale() else it }
                else
                    finishIcon
            }
        }

        // Set progress text
        binding.progressText.apply {
            // A pending exchange shows successText. Otherwise the message is "value of total": as
            // currency for continuous offers, or as plain counts for discrete ones. For example,
            // value 3 with totalDisplay 5 gives "3" and "5".
            text =
                if (accumulateOffer.isPendingExchange())
                    accumulateOffer.successText
                else
                    context.getString(
                        R.string.accumulate_progress_msg,
                        if (continuous) formatCurrency(value) else value.toString(),
                        if (continuous) formatCurrency(step) else accumulateOffer.totalDisplay.toString()
                    )

            setTextColor(
                getColorFromResources(
                    if (accumulateOffer.isPendingExchange())
                        R.color.okmarketPrimary
                    else
                        R.color.offBlack
                )
            )
        }

        // Set icon
        binding.progressIcon.loadImage(
            url = accumulateOffer.icon,
            circular = true,
            stroke = Stroke(
                width = getDimensionFromResource(R.dimen.margin_medium),
                color = getColorFromResources(R.color.okmarketPrimary)
            )
        )

        // Show animation
        val rLottie = RLottie(
            totalSteps = step,
            startStep = 0.0,
            completedSteps = value.toDouble(),
            animationViewMargin = 16.0,
            animationFirstKeyframe = 5.0,
            animationLastKeyframe = 75.0,
            animationViewFrameSize = Vector2D(600.0, sizeDp.toDouble()),
            productImage = Sizes(sizeDp.toDouble(), sizeDp.toDouble()),
            animationType = if (continuous) RLottieAnimationType.continuous else RLottieAnimationType.discrete,
            checkImage = Sizes(finishIcon.width.toDouble(), finishIcon.height.toDouble())
        )

        // The model's frame is a fixed 600 wide by sizeDp tall, and the check image is sized from
        // the real icon bitmap.
        show(rLottie, finished)

        // On the finished path nothing plays, so no end listener is added; the icon is revealed at
        // once only for a pending exchange.
        if (finished) {
            if (accumulateOffer.isPendingExchange())
                showAsFinished(this)
        } else {
            binding.progressBar.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Called on every animation end, before the pending-exchange check, so callers
                    // are notified even when the icon stays put.
                    onFinished.invoke()

                    if (!accumulateOffer.isPendingExchange()) return

                    // Shift the progressIcon's parent to the left by one icon size
                    val parent = binding.progressIcon.parent as View
                    // Moves the icon's parent left by one icon size (for example, -48 px) before
                    // it is animated back to 0.
                    parent.translationX = iconSize.toFloat() * -1f

                    // Update to finished state
                    showAsFinished(this@AccumulateExtraOfferView)
                    // Slide back to its original position
                    ObjectAnimator.ofFloat(parent, "translationX", 0f).apply {
                        duration = 500
                        // Quintic ease-in-out. For t < 0.5 the result is 0.5·(2t)^5, so t = 0.25
                        // gives 0.015625. After that f = 2t − 2 and the result is 0.5·f^5 + 1, so
                        // t = 0.75 gives 0.984375. Both halves meet at 0.5, and t = 1 gives 1.
                        interpolator = object: Interpolator {
                            override fun getInterpolation(t: Float): Float {
                                if (t < 0.5f) {
                                    val f = t * 2.0f
                                    return 0.5f * f * f * f * f * f
                                }
                                val f = (t - 0.5f) * 2.0f - 1f
                                return 0.5f * f * f * f * f * f + 1f
                            }
                        }
                    }.start()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // Load the product image used by the animation
        accumulateOffer.icon?.let { url ->
            getBitmap(url) { bm ->
                bm?.let { original ->
                    val image = if (value == 0) original.toGrayScale() else original
                    // The resized square image replaces the captured variable, so delegate calls
                    // made after this callback get it, and earlier calls get null.
                    bitmap = image.resize(sizeDp, sizeDp)
                }
            }
        }
    }
}
