/*
 * A full-width horizontal search bar that inflates its own layout and forwards text typed in its
 * field to searchTextChangeListener, using DEBOUNCE as the delay given to addTextListener.
 */
package com.mimera.unimarc.home.couponproducts.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.addTextListener
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.databinding.ProductsSearchBarLayoutBinding

class ProductsSearchBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

  companion object {
    private const val DEBOUNCE = 700L
  }

  private val binding = ProductsSearchBarLayoutBinding.inflate(layoutInflater, this)

  /**
   * While this is null, text changes are dropped.
   */
  var searchTextChangeListener: ((String) -> Unit)? = null

  init {
    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    isBaselineAligned = false
    orientation = HORIZONTAL

    // If the field has no EditText, no listener is attached and searches never fire.
    binding.searchTextField.editText?.addTextListener(DEBOUNCE) {
      searchTextChangeListener?.invoke(it)
    }
  }
}
