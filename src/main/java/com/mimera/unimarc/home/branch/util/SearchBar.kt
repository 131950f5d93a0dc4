/*
 * A horizontal search bar that inflates its layout when constructed. In map mode, set by a styled
 * attribute, it swaps the mode icon and label. The setters forward input and mode clicks to
 * callbacks, and the mode click also logs an analytics event. `enableFullViewMode` and
 * `enableBackMode` act on the same card in opposite directions, so the one called last decides
 * whether the card is visible.
 */
package com.mimera.unimarc.home.branch.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.BranchSearchBarLayoutBinding

class SearchBar(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    // region Variables
    private val binding = BranchSearchBarLayoutBinding.inflate(layoutInflater, this)

    private var listener: (() -> Unit)? = null
    // endregion

    init {
        orientation = LinearLayout.HORIZONTAL

        // The card's maximum elevation comes from the `margin_tiny` dimension, converted to
        // pixels.
        val elevationMax = getDimensionAsPixels(R.dimen.margin_tiny)

        binding.card.maxCardElevation = elevationMax.toFloat()

        obtainStyledAttributes(attrs, R.styleable.SearchBar) {
            // When the attribute is absent, the default is false and the layout's own icon and
            // label stay.
            if (getBoolean(R.styleable.SearchBar_modeMap, false)) {
                binding.modeIcon.setImageDrawable(getDrawableFromResources(R.drawable.ic_pin_map))
                binding.mode.setText(R.string.map_label)
            }
        }
    }

    // region Custom Methods
    fun setOnSearchClicked(l: () -> Unit) {
        binding.searchBarInput.setOnClickListener { l() }
    }

    fun setOnModeChangedListener(l: () -> Unit) {
        binding.modeWrapper.setOnClickEvent(AnalyticsEvent.STORES_SEARCH_SWITCH_VIEW_TAPPED) { l() }
    }

    fun enableFullViewMode(enable: Boolean = true) {
        // Passing true shows the card.
        binding.card.toggleVisibility(enable)
    }

    fun enableBackMode(enable: Boolean = true) {
        // Inverse of `enableFullViewMode`: passing true hides the card.
        binding.card.toggleVisibility(!enable)
    }

    /**
     * On a null button this returns null and changes nothing. In back mode the button gets the
     * back icon and a start margin; otherwise it gets the close icon and an end margin. The
     * button's layout params must be `LinearLayout.LayoutParams`, or the cast throws.
     */
    fun MaterialButton?.changeMode(show: Boolean, isBack: Boolean): Unit? =
        this?.run {
            toggleVisibility(show)

            icon = getDrawableFromResources(if (isBack) R.drawable.ic_back else R.drawable.ic_close_menu)

            val fiveDp = getDimensionAsPixels(R.dimen.margin_default)

            (layoutParams as LayoutParams).setMargins(if (isBack) fiveDp else 0, 0, if (isBack) 0 else fiveDp, 0)
        }

    fun setOnCloseClickedListener(l: () -> Unit) {
        listener = l
    }
    // endregion
}
