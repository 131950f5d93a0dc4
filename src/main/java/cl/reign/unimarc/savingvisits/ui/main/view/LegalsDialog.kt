/*
 * A bottom-sheet dialog that lists a promotion's legal texts, one TextView per entry, each with
 * default bottom padding. The promotion arrives serialized in the arguments through newInstance
 * and is bound while the layout is inflated. updateInfo rebinds another promotion onto the
 * existing views.
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import android.widget.TextView
import androidx.core.os.bundleOf
import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.LegalsDialogBinding
import cl.reign.unimarc.savingvisits.ui.main.entity.Promotion
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.util.view.BottomDialog

class LegalsDialog : BottomDialog<LegalsDialogBinding>() {

    override fun getLayout(): LegalsDialogBinding {
        val binding = LegalsDialogBinding.inflate(layoutInflater)
        // The cast fails if the arguments were not set through newInstance.
        bindInfo(binding, requireArguments().getSerializable(PROMOTION_ARG) as Promotion)
        return binding
    }

    private fun bindInfo(binding: LegalsDialogBinding, promotion: Promotion) {
        // The views are built with the parent fragment's context, so the dialog must be shown as a
        // child fragment or requireParentFragment throws.
        val context = requireParentFragment().requireContext()
        with(binding) {
            // Earlier entries are cleared so that updateInfo replaces the list instead of
            // appending to it.
            legalsText.removeAllViews()
            for (seq in promotion.legals) {
                legalsText.addView(TextView(context).apply {
                    text = seq
                    setPadding(0, 0, 0, getDimensionAsPixels(R.dimen.margin_default))
                })
            }
        }
    }

    fun updateInfo(promotion: Promotion) {
        bindInfo(binding, promotion)
    }

    companion object {
        private const val PROMOTION_ARG = "promo"
        fun newInstance(promotion: Promotion) =
            LegalsDialog().apply {
                arguments = bundleOf(PROMOTION_ARG to promotion)
            }
    }
}
