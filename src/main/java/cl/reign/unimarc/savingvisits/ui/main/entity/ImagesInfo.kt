/*
 * Data class holding six image strings, each named after a state such as visited or used.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

data class ImagesInfo(
    val imageActivated: String,
    val imageAssigned: String,
    val imageUnassigned: String,
    val imageNoVisited: String,
    val imageVisited: String,
    val imageUsed: String
)
