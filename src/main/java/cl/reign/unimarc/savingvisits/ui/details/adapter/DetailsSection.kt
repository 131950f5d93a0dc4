/*
 * Closed set of stateless section markers that the details list renders.
 */
package cl.reign.unimarc.savingvisits.ui.details.adapter

sealed class DetailsSection {

	object Header : DetailsSection()

	object Prize : DetailsSection()

	object Visit : DetailsSection()

	object Legals : DetailsSection()
}
