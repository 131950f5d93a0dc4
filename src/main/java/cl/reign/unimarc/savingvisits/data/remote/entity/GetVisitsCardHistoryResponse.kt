/*
 * Data of the GetVisitsHistory query, with every card returned under getHistoryVisitsCards.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

data class GetVisitsCardHistoryResponse(
    val getHistoryVisitsCards: List<GetVisit>
)
