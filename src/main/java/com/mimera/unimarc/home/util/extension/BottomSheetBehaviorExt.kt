/*
 * Installs one bottom-sheet callback that snaps the sheet to half-expanded when a settling slide
 * starts between offsets 0.2 and 0.65. It forwards every slide offset and state change to the
 * caller's lambdas.
 */
package com.mimera.unimarc.home.util.extension

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun <V : View> BottomSheetBehavior<V>.addHalfBehaviour(
    onSlide: (slideOffset: Float) -> Unit = {},
    onStateChanged: (newState: Int) -> Unit = {}
) {
    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        private var place = -1f
        private var lastState = 0

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (lastState == BottomSheetBehavior.STATE_SETTLING) {
                when {
                    // Only the first slide after settling begins can snap, because place is still
                    // -1 then; each later slide sees the stored offset.
                    place == -1f && slideOffset > .2 && slideOffset < .65 ->
                        bottomSheet.postDelayed({ state = BottomSheetBehavior.STATE_HALF_EXPANDED }, 20)
                }
                place = slideOffset
            } else {
                place = -1f
            }
            onSlide.invoke(slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            lastState = newState
            onStateChanged.invoke(newState)
        }

    })
}
