/*
 * One visit card, with its id, its validity from start to end, and its stamps.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

import java.util.Date

data class GetVisit(
    val visitCardId: String,
    val start: Date,
    val end: Date,
    val stamps: List<Stamp>,
)
