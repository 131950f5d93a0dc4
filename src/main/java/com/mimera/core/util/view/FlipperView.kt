package com.mimera.core.util.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.mimera.core.extensions.toggleVisibility

/**
 * Util view that provides flip animation to its clients.
 *
 * FlipperView class
 *
 * Components:
 *  - [root]: The parent view of the [frontView] and [backView]. This view is animated on its scaleX
 * by the method [flipper], and its tag holds whether the back side is shown.
 *  - [flipButton]: The button that initiates the flip animation. It is connected to the [flipper] method.
 *  - [closeButton]: This button is also connected to the [flipper] method.
 *  - [backView]: This view can be any view. Its layout height is set to the [frontView] height before flipping.
 *  - [frontView]: This view can be any view.
 *  - [flipListener]: Optional callback invoked after each flip with whether the back side is shown.
 *
 *
 *  The class implementing this interface has to provide the [root], [flipButton], [closeButton],
 *  [frontView] and [backView] views to successfully show the flip animation.
 *
 */
interface FlipperView {
    val root: View
    val flipListener: ((isShowingBack: Boolean) -> Unit)?

    val flipButton: View
    val closeButton: View

    val backView: View
    val frontView: View

    fun setSide(showFront: Boolean) {
        frontView.toggleVisibility(showFront)
        backView.toggleVisibility(!showFront)
        // The tag holds true while the back is shown. flipper reads it to choose the next side.
        root.tag = !showFront
    }

    /**
     * Add click listener to the buttons [closeButton] and [flipButton]
     */
    fun start() {
        // Both buttons run the same toggle. Whichever is clicked, the other side is shown.
        setFlipListener(closeButton)
        setFlipListener(flipButton)
    }

    private fun setFlipListener(button: View) {
        button.setOnClickListener {
            flipper()
        }
    }

    /**
     * This method creates the scaleX object animator for the [root] view.
     *
     * Interpolator changes depending on the value setting on [expanding] boolean variable.
     *
     * @param expanding: Boolean variable: sets the direction and the interpolator for the animation.
     */
    private fun createAnimator(expanding: Boolean = true): ObjectAnimator {
        // expanding=true shrinks scaleX from 1 to 0, and false grows it from 0 to 1. Each half
        // lasts 100 ms, so a full flip takes about 200 ms.
        val animator = ObjectAnimator.ofFloat(root, "scaleX", if (expanding) 1f else 0f, if (expanding) 0f else 1f).apply {
            duration = 100
            interpolator = if (expanding) {
                DecelerateInterpolator()
            } else {
                AccelerateDecelerateInterpolator()
            }
        }
        return animator
    }

    /**
     * Sets the [backView] height to the [frontView].height if the [backView] layout height is not equal to [frontView].height
     */
    private fun checkSizes() {
        // frontView.height is 0 until the front has been laid out, so the back only matches it
        // after a layout pass.
        if (backView.layoutParams.height != frontView.height) {
            backView.layoutParams.height = frontView.height
        }
    }

    /**
     * This method makes the [backView] layout height match the [frontView] height.
     *
     * Creates an [ObjectAnimator] to be toggled.
     *
     * Adds an animation listener to the created animator. onAnimationEnd [AnimatorListenerAdapter] will
     * swap the visible side, notify the [flipListener] and animate the [root] back in.
     *
     *
     */
    private fun flipper() {
        checkSizes()
        // A missing or non-Boolean tag counts as front shown, so the first flip shows the back.
        val showFront = root.tag is Boolean && (root.tag as Boolean)
        val animator = createAnimator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The side is swapped at scaleX 0, while root is collapsed, so the swap is not
                // seen.
                setSide(showFront)
                // Receives the new state: true when the back is now shown.
                flipListener?.invoke(!showFront)
                createAnimator(false).start()
            }
        })
        animator.start()
    }
}
