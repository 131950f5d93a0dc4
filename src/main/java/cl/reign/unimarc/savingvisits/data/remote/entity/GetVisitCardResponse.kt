/*
 * Data of the GetVisits query, which holds the user's current visit card.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

data class GetVisitCardResponse(
    val getVisitCard: GetVisit
)
