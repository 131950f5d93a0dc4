/*
 * Tells the list adapter how to compare sections: two entries match only when they are the same
 * subtype.
 */
package cl.reign.unimarc.savingvisits.ui.details.adapter

import androidx.recyclerview.widget.DiffUtil

internal object DetailsSectionDiff : DiffUtil.ItemCallback<DetailsSection>() {

	override fun areItemsTheSame(oldItem: DetailsSection, newItem: DetailsSection): Boolean {
		// Each subtype is a data-less object, so two Prize entries count as the same item even at
		// different positions.
		return oldItem is DetailsSection.Header && newItem is DetailsSection.Header
			|| oldItem is DetailsSection.Prize && newItem is DetailsSection.Prize
			|| oldItem is DetailsSection.Visit && newItem is DetailsSection.Visit
			|| oldItem is DetailsSection.Legals && newItem is DetailsSection.Legals
	}

	/**
	 * With no fields to compare, contents are equal whenever the types match.
	 */
	override fun areContentsTheSame(oldItem: DetailsSection, newItem: DetailsSection): Boolean {
		return areItemsTheSame(oldItem, newItem)
	}
}
