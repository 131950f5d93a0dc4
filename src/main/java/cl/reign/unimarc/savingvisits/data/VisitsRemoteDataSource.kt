/*
 * Declares the raw remote operations that VisitsRepository combines: visit records for the current
 * card and the history, content looked up by lists of card or promotion ids, and promotion
 * activation.
 */
package cl.reign.unimarc.savingvisits.data

import cl.reign.unimarc.savingvisits.data.remote.entity.GetVisit
import cl.reign.unimarc.savingvisits.data.remote.entity.PromotionResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.VisitCardResponse

import io.reactivex.rxjava3.core.Single

interface VisitsRemoteDataSource {

    fun getVisitCard(): Single<GetVisit>

    fun getVisitsHistory(): Single<List<GetVisit>>

    fun getVisitsInfo(items: List<String>): Single<List<VisitCardResponse>>

    fun getPromotionsInfo(items: List<String>): Single<List<PromotionResponse>>

    fun activatePromotion(promotionId: String): Single<Boolean>
}
