/*
 * Binds one Legal entry into a collapsible row that shows its title and hides its terms until
 * expanded. The row click and the toggle both go through the toggle's checked listener, which
 * shows or hides the terms container. Each term is added as its own TextView.
 */
package cl.reign.smu.sso.ui.register.util

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.TosModalBottomSheetItemBinding
import cl.reign.smu.sso.ui.register.data.entities.Legal

internal class TosViewHolder(
    private val binding: TosModalBottomSheetItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(legal: Legal) {
        val context = binding.root.context
        val layoutMargin = context.resources
            .getDimensionPixelOffset(R.dimen.sso_small_margin)
        // All term TextViews share this one params object, so each gets the same small-margin gap
        // above and below.
        val layout = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        ).apply { setMargins(0, layoutMargin, 0, layoutMargin) }

        binding.apply {
            legalTitle.text = legal.title
            // Tapping anywhere on the row flips the toggle, so the toggle's listener is the only
            // code that changes the terms' visibility.
            tosItemLayout.setOnClickListener { dropdownToggle.toggle() }
            dropdownToggle.setOnCheckedChangeListener { _, isChecked ->
                legalTermsLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            // Holders are recycled, so without this the terms of an earlier bound item would pile
            // up under the new one.
            legalTerms.removeAllViews()
            legal.terms.forEach { term ->
                val linkTv = TextView(context)
                linkTv.text = term
                linkTv.layoutParams = layout
                legalTerms.addView(linkTv)
            }
        }
    }
}
