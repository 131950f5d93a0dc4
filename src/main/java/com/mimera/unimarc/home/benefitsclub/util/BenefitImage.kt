/*
 * A card view that inflates its own layout and draws a benefit from a ViewState: it loads the
 * optional image and shows the type's value uppercased in a chip whose color depends on the type.
 */
package com.mimera.unimarc.home.benefitsclub.util

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.source.Benefit
import com.mimera.unimarc.home.databinding.BenefitImageLayoutBinding

class BenefitImage(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    interface ViewState {
        val image: String?
        val type: Benefit.Companion.Type
    }

    private val binding: BenefitImageLayoutBinding = BenefitImageLayoutBinding
        .inflate(layoutInflater, this)

    fun setState(state: ViewState) {
        // A null image skips loading, so the image view keeps whatever it showed before.
        state.image?.let {
            binding.imageBenefit.loadImage(it)
        }
        binding.type.text = state.type.value.uppercase()
        // Only BENEFIT gets the benefit color; every other type gets the contest color.
        binding.type.setChipBackgroundColorResource(
            if (state.type == Benefit.Companion.Type.BENEFIT) {
                R.color.benefit
            } else {
                R.color.benefitContest
            }
        )
    }

}
