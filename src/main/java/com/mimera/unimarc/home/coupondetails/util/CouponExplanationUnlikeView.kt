/*
 * A vertical LinearLayout that inflates its explanation layout into itself and connects two user
 * actions to optional callbacks. A tap on the unlike button calls the caller's callback. A change
 * to the dropdown's checked state is passed to the caller and also shows or hides the explanation
 * section. The setters only copy text into the inflated views.
 */
package com.mimera.unimarc.home.coupondetails.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.databinding.CouponExplanationUnlikeLayoutBinding

internal class CouponExplanationUnlikeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  /**
   * Passing this as the parent attaches the inflated views directly inside this LinearLayout.
   */
  private val binding = CouponExplanationUnlikeLayoutBinding.inflate(layoutInflater, this)

  /**
   * Both callbacks start as null, so taps that happen before a caller assigns them are ignored.
   */
  var unlikeButtonClickListener: (() -> Unit)? = null
  var dropDownClickListener: ((Boolean) -> Unit)? = null

  init {
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    orientation = VERTICAL
    binding.unlikeButton.setOnClickListener { unlikeButtonClickListener?.invoke() }
    // The caller is notified first, and then the section is shown when checked and hidden when
    // unchecked.
    binding.explanationDropdown.setOnCheckedChangeListener { _, isChecked ->
      dropDownClickListener?.invoke(isChecked)
      binding.explanationLayout.toggleVisibility(isChecked)
    }
  }

  fun setExplanationTitleText(explanationTitle: String) = binding.explanationTitle.setText(explanationTitle)
  fun setExplanationText(explanation: String) = binding.explanationText.setText(explanation)
  fun setUnlikeButtonText(unlikeButtonText: String) = binding.unlikeText.setText(unlikeButtonText)
}
