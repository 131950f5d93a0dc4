/*
 * Fetches visit data from two backends: VisitsApi for visit cards, history and promotion
 * activation, and the Contentful CDAClient for card and promotion content. Each method wraps a
 * blocking call in Single.fromCallable. The request therefore runs on the thread the subscriber
 * chooses, and only when it subscribes. Any exception inside, including a failed cast, is emitted
 * as the Single's error.
 */
package cl.reign.unimarc.savingvisits.data

import cl.reign.unimarc.savingvisits.data.remote.VisitsApi
import cl.reign.unimarc.savingvisits.data.remote.entity.ActivatePromotionResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.GetVisit
import cl.reign.unimarc.savingvisits.data.remote.entity.GetVisitCardResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.GetVisitsCardHistoryResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.GraphQlResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.PromotionResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.VisitCardResponse

import com.contentful.java.cda.CDAClient

import io.reactivex.rxjava3.core.Single

class VisitsRemote(
    private val contentfulClient: CDAClient,
    private val visitsApi: VisitsApi
) : VisitsRemoteDataSource {

    override fun getVisitCard(): Single<GetVisit> {
        return Single.fromCallable {
            // The generic cast is unchecked because of type erasure, so only the following cast of
            // data to GetVisitCardResponse is checked at runtime.
            val response = visitsApi.getVisitCard().blockingGet() as GraphQlResponse<GetVisitCardResponse>
            return@fromCallable (response.data as GetVisitCardResponse).getVisitCard
        }
    }

    override fun getVisitsHistory(): Single<List<GetVisit>> {
        return Single.fromCallable {
            val response =
                visitsApi.getVisitsCardHistory().blockingGet() as GraphQlResponse<GetVisitsCardHistoryResponse>
            return@fromCallable (response.data as GetVisitsCardHistoryResponse).getHistoryVisitsCards
        }
    }

    override fun getVisitsInfo(items: List<String>): Single<List<VisitCardResponse>> {
        return Single.fromCallable {
            // Fetches every card entry whose visitCardId is in the comma-joined id list, with at
            // most 1000 entries in the page.
            return@fromCallable contentfulClient.observeAndTransform(VisitCardResponse::class.java)
                .where("fields.visitCardId[in]", items.joinToString(","))
                .limit(1000)
                .all()
                .blockingFirst()
                .toList()
        }
    }

    override fun getPromotionsInfo(items: List<String>): Single<List<PromotionResponse>> {
        return Single.fromCallable {
            return@fromCallable contentfulClient.observeAndTransform(PromotionResponse::class.java)
                .where("fields.promotionId[in]", items.joinToString(","))
                .limit(1000)
                .all()
                .blockingFirst()
                .toList()
        }
    }

    override fun activatePromotion(promotionId: String): Single<Boolean> {
        return Single.fromCallable {
            // The body is built from the promotion id alone, and the response's activatePromotion
            // flag becomes the Single's value.
            val body = VisitsApi.createActivatePromotionRequestBody(promotionId)
            val response = visitsApi.activatePromotion(body).blockingGet() as GraphQlResponse<ActivatePromotionResponse>
            return@fromCallable (response.data as ActivatePromotionResponse).activatePromotion
        }
    }
}
