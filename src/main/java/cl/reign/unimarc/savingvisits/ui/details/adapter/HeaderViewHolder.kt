/*
 * Binds the header row by loading one fixed image address into its image view, the same for every
 * section passed.
 */
package cl.reign.unimarc.savingvisits.ui.details.adapter

import com.mimera.core.extensions.loadImage
import cl.reign.unimarc.savingvisits.databinding.ItemDetailVisitStatusBinding

internal class HeaderViewHolder(private val binding: ItemDetailVisitStatusBinding) : DetailsSectionViewHolder(binding.root) {

	override fun bind(section: DetailsSection, listener: Listener) {
		with(binding) {
			image.loadImage("https://pbs.twimg.com/media/DbFzisfX4AEI2PE.jpg")
		}
	}
}
