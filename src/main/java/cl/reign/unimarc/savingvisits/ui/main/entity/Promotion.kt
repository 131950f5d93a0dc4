/*
 * Promotion details with a state and an optional expiration date; Java serialization of it also
 * needs the runtime legals list and its elements to be serializable.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

import java.io.Serializable
import java.util.Date

data class Promotion(
    val id: String,
    val title: String,
    val instructions: String,
    val description: String,
    val image: String,
    val state: PromotionState,
    val legals: List<CharSequence>,
    val expirationDate: Date?
): Serializable
