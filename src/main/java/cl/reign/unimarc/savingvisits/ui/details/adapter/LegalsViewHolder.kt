/*
 * Binds the legals row: fills its text with a fixed repeated line and toggles that text's
 * visibility on tap.
 */
package cl.reign.unimarc.savingvisits.ui.details.adapter

import androidx.core.view.isVisible
import cl.reign.unimarc.savingvisits.databinding.ItemDetailLegalsBinding

internal class LegalsViewHolder(private val binding: ItemDetailLegalsBinding) : DetailsSectionViewHolder(binding.root) {

	override fun bind(section: DetailsSection, listener: Listener) {
		with(binding) {

			legalsText.text = buildString {

				// Twenty copies, each ending in a newline.
				repeat(20) {
					append("jadhfjahfjdahjadhfjahfjdahjadhfjahfjdahjadhfjahfjdah\n")
				}
			}

			// Each tap flips the current state; every bind sets a fresh click listener.
			legals.setOnClickListener {
				legalsText.isVisible = !legalsText.isVisible
			}
		}
	}

}
