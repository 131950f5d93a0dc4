/*
 * Row kinds; the adapter round-trips each constant through its ordinal.
 */
package cl.reign.unimarc.savingvisits.ui.details.adapter

internal enum class DetailsSectionViewType {
	HEADER,
	PRIZE,
	VISIT,
	LEGALS
}
