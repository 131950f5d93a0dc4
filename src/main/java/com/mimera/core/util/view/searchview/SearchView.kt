/*
 * Search bar built from a generated view binding: a card with a back icon, a text field and a
 * clear icon. Text reported by the field's listener toggles the clear icon and goes to
 * textChangedListener, while the two icons share the click handler, which clears the text or calls
 * onBackPressed. setText types a string in step by step using a CountDownTimer.
 */
package com.mimera.core.util.view.searchview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mimera.core.R
import com.mimera.core.databinding.SearchViewLayoutBinding
import com.mimera.core.extensions.addTextListener
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.CountDownTimer

/**
 * A custom view as we use a basic text field for search actions
 */
class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Inflated with this view as the parent, so the layout's views are children of the
     * FrameLayout.
     */
    internal val binding = SearchViewLayoutBinding.inflate(layoutInflater, this)
    var onBackPressed: (() -> Unit)? = null
    var textChangedListener: ((String) -> Unit)? = null

    init {
        with(binding) {
            val padding = getDimensionAsPixels(R.dimen.margin_medium)
            setPadding(padding, padding, padding, padding)

            searchCardView.maxCardElevation = getDimensionAsPixels(R.dimen.margin_tiny).toFloat()

            // Lets children draw into the padded margin around the card.
            clipToPadding = false

            searchImageViewLogo.apply {
                setImageDrawable(getDrawableFromResources(R.drawable.ic_back))

                setOnClickListener(this@SearchView)
            }

            searchImageViewClear.apply {
                setImageDrawable(getDrawableFromResources(R.drawable.ic_close_menu_dark))

                setOnClickListener(this@SearchView)
            }

            // The clear icon is shown only for non-empty text, and every reported value, including
            // an empty one, is forwarded.
            searchSearchEditText.addTextListener(600) { text ->
                searchImageViewClear.toggleVisibility(text.isNotEmpty())
                textChangedListener?.invoke(text)
            }
        }
    }

    /**
     * Views are matched against the binding's instances; clicks on any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.searchImageViewClear -> {
                // Clearing goes through the same text listener, which hides the clear icon and
                // reports the empty text.
                binding.searchSearchEditText.setText("")
            }

            binding.searchImageViewLogo -> {
                onBackPressed?.invoke()
            }

            else -> {}
        }
    }

    /**
     * Requests the focus on the search field
     */
    fun setFocus() {
        binding.searchSearchEditText.requestFocus()
    }

    /**
     * Types the given text into the search field, one more character on every tick
     */
    fun setText(search: String) {
        var index = 0
        // The total duration is 100 ms per character plus one step, for example 400 ms for "abc";
        // index must never go past search.length, or subSequence throws.
        CountDownTimer(100 * (search.length + 1L), 99) {
            index++
            binding.searchSearchEditText.setText(search.subSequence(0, index))
        }.start()
    }
}
