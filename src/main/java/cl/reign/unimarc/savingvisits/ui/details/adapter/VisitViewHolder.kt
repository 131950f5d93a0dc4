package cl.reign.unimarc.savingvisits.ui.details.adapter

import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.ItemDetailVisitInfoBinding

internal class VisitViewHolder(private val binding: ItemDetailVisitInfoBinding) : DetailsSectionViewHolder(binding.root) {

	override fun bind(section: DetailsSection, listener: Listener) {
		with(binding) {
			// The section carries no visit data, so only the labels are filled.
			labelDate.setText(R.string.visits_detail_label_date)
			labelStore.setText(R.string.visits_detail_label_store)
			labelSeals.setText(R.string.visits_detail_label_seals)
		}
	}
}
