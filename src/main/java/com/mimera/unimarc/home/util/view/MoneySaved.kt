/*
 * Shows a savings amount in one of two layouts, chosen at inflation by the secondary attribute.
 * binding is typed as a plain ViewBinding so either layout fits one field. Child views are
 * therefore looked up by id through find, which yields null when the chosen layout lacks that id.
 * setSavedValue switches the whole view's visibility on the amount and writes the formatted value.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.toCurrency
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.MoneySavedLayoutBinding
import com.mimera.unimarc.home.databinding.MoneySavedSecondaryLayoutBinding
import java.util.Locale

class MoneySaved(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    internal lateinit var binding: ViewBinding

    init {
        obtainStyledAttributes(attrs, R.styleable.MoneySaved) {
            val secondary = getBoolean(R.styleable.MoneySaved_secondary, false)

            executeSafely {
                binding = when(secondary) {
                    false -> MoneySavedLayoutBinding.inflate(layoutInflater, this@MoneySaved)
                    true -> MoneySavedSecondaryLayoutBinding.inflate(layoutInflater, this@MoneySaved)
                }
            }

            // The secondary layout is a vertically centred row, while the primary one stacks its
            // children.
            orientation = if(secondary) HORIZONTAL else VERTICAL
            if(secondary) gravity = Gravity.CENTER_VERTICAL
            // The savedPeriod attribute text is inserted into the money_saved_subtitle2 format
            // string.
            find<TextView>(R.id.savedPeriod)?.text = context?.getString(R.string.money_saved_subtitle2, getString(R.styleable.MoneySaved_savedPeriod))

            // The icon is read from the theme, since no attribute set is passed. It falls back to
            // ic_savings when the theme defines no moneySavedIcon.
            obtainStyledAttributes(null, intArrayOf(R.attr.moneySavedIcon)) {
                find<ImageView>(R.id.moneySavedIcon)?.setImageResource(getResourceId(0, R.drawable.ic_savings))
            }
        }

        background = getDrawableFromResources(R.color.colorPrimary)
    }

    /**
     * Uses the calling layout's root, so a missing id returns null rather than failing.
     */
    private inline fun <reified T: View> find(id: Int): T? =
            binding.root.findViewById(id)

    fun setSavedValue(value: Int) {
        // Visibility is switched off for zero, so setSavedValue(0) leaves nothing on screen while
        // the text is still updated.
        toggleVisibility(value != 0)
        // The Spanish locale fixes the formatting of the label regardless of the device language.
        find<TextView>(R.id.value)?.text = String.format(Locale("es"), context.getString(R.string.money_saved_value_label), value.toCurrency())
    }
}
