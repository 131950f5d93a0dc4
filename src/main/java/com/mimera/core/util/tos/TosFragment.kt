/*
 * Shows terms or privacy text on one screen. onCreate reads the navigation arguments and passes
 * the text and privacy flag to getPresenter. The presenter later calls showTos, which renders the
 * paragraphs into the message view.
 */
package com.mimera.core.util.tos

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mimera.core.R
import com.mimera.core.application.BaseFragment
import com.mimera.core.databinding.TosFragmentStaticBinding
import com.mimera.core.extensions.getPresenter
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showTos

class TosFragment : BaseFragment<TosFragmentStaticBinding, TosContract.Presenter>(), TosContract.View {

  private val safeArgs by navArgs<TosFragmentArgs>()
  private val legalText by lazy { safeArgs.legalText }

  override fun getLayout() = TosFragmentStaticBinding.inflate(layoutInflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    getPresenter<TosContract.Presenter>(legalText, safeArgs.isPrivacy)
  }

  /**
   * Writes into binding.message through the List extension, so it depends on the binding already
   * being inflated.
   */
  override fun showTos(text: List<CharSequence>) =
      text.showTos(binding.message)

  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(true)
    // Only the privacy case replaces the title text. Otherwise the layout's own title is left as
    // it is.
    if (safeArgs.isPrivacy) {
      binding.title.setText(R.string.acct_privacy)
    }
  }
}
