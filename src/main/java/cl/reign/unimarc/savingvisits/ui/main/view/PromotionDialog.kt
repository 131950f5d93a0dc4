/*
 * A bottom-sheet dialog that shows one promotion's image, title, description, expiration and
 * activation button; it is created through newInstance with the promotion in its arguments.
 * bindInfo maps the promotion state onto the title, instructions and button look. It routes
 * activate and see-legals taps to the parent fragment when that fragment implements
 * ActivatePromotionListener. updateInfo reruns the same binding on the live views, so a changed
 * state can be shown without recreating the dialog.
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.PromotionDialogBinding
import cl.reign.unimarc.savingvisits.ui.main.entity.Promotion
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.view.BottomDialog

class PromotionDialog : BottomDialog<PromotionDialogBinding>() {
    val snackBarAnchor: CoordinatorLayout
        get() = this.binding.snackbarAnchor

    override fun getLayout(): PromotionDialogBinding {
        val binding = PromotionDialogBinding.inflate(layoutInflater)
        bindInfo(binding, requireArguments().getSerializable(PROMOTION_ARG) as Promotion)
        return binding
    }

    private fun bindInfo(binding: PromotionDialogBinding, promotion: Promotion) {
        // Only PENDING and USED set a title here; every other state keeps the title from the
        // layout.
        if (promotion.state == PromotionState.PENDING) {
            binding.title.setText(R.string.promotion_unavailable_dialog_title)
        } else if (promotion.state == PromotionState.USED) {
            binding.title.setText(R.string.promotion_used_dialog_title)
        }
        binding.instructions.text = when (promotion.state) {
            PromotionState.USED -> ""
            PromotionState.PENDING -> getString(R.string.promotion_unavailable_dialog_instructions)
            else -> promotion.instructions
        }
        // USED hides both the instructions and the button wrapper, leaving the image, texts and
        // expiration visible.
        binding.instructions.isVisible = promotion.state != PromotionState.USED
        binding.prizeTitle.text = promotion.title
        binding.prizeDescription.text = promotion.description
        binding.image.loadImage(promotion.image)
        binding.buttonWrapper.isVisible = promotion.state != PromotionState.USED

        // The parent is captured once, but each tap checks it against the interface, so a parent
        // without ActivatePromotionListener silently ignores taps.
        val fragment = requireParentFragment()
        with(binding.actionButton) {
            setPromotionState(promotion.state)
            setActivateListener {
                if (fragment is ActivatePromotionListener) fragment.onActivate(promotion)
            }
        }
        // Visibility follows whether a date exists, but the text is still formatted, even with a
        // null date. ACTIVATED uses the prize-expiry string and every other state uses the
        // card-expiry string.
        with(binding.expirationDate) {
            toggleVisibility(promotion.expirationDate != null)
            text = when (promotion.state) {
                PromotionState.ACTIVATED -> context.getString(
                    R.string.expiration_prize_date,
                    promotion.expirationDate
                )
                else -> context.getString(R.string.expiration_card_date, promotion.expirationDate)
            }
        }
        // This is hidden when there are no legals. When an expiration date exists, the label uses
        // the combined expiry-plus-legals string.
        with(binding.seeLegals) {
            toggleVisibility(promotion.legals.isNotEmpty())
            text = getText(
                if (promotion.expirationDate != null) {
                    R.string.prize_expiration_plus_legals
                } else {
                    R.string.modal_see_legals
                }
            )
            setOnClickListener {
                if (fragment is ActivatePromotionListener) fragment.onSeeLegalsClicked(promotion)
            }
        }
    }

    fun updateInfo(promotion: Promotion) {
        bindInfo(binding, promotion)
    }

    companion object {
        private const val PROMOTION_ARG = "promo"
        fun newInstance(promotion: Promotion) =
            PromotionDialog().apply {
                arguments = bundleOf(PROMOTION_ARG to promotion)
            }
    }
}
