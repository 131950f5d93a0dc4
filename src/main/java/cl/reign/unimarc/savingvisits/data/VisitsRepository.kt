/*
 * Builds CardInfo objects by joining visit records from VisitsRemoteDataSource with content
 * entries for cards and promotions. For one card or for the history, it first fetches the visit
 * records. Next it requests card content for their visitCardIds and promotion content for every
 * promotionId on their stamps. Last, getCardInfo merges each visit with its matching card entry.
 * getStamps and toPromotion translate remote visit and promotion states into UI StampState and
 * PromotionState values, and CDADocumentProcessor turns legal rich text into lists. All remote
 * calls block inside fromCallable, so each stream runs its requests in sequence when subscribed.
 */
package cl.reign.unimarc.savingvisits.data

import cl.reign.unimarc.savingvisits.data.remote.entity.GetVisit
import cl.reign.unimarc.savingvisits.data.remote.entity.PromotionResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.PromotionState
import cl.reign.unimarc.savingvisits.data.remote.entity.VisitCardResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.VisitState
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.ImagesInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.Promotion
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState as InternalPromotionState
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState

import com.contentful.java.cda.CDAAsset
import com.mimera.core.extensions.getUrl
import com.mimera.core.util.CDADocumentProcessor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.Date

class VisitsRepository(
    private val remote: VisitsRemoteDataSource,
    private val processor: CDADocumentProcessor
) : VisitsDataSource {

    override fun getVisitCard(): Observable<CardInfo> {
        return Observable.fromCallable {
            // The three calls run in order on the subscribing thread, because the promotion lookup
            // needs the stamps returned by this first call.
            val visitCard = remote.getVisitCard().blockingGet()
            val visitCardId = listOf(visitCard.visitCardId)

            // The single card id is wrapped in a list so that the same by-ids query serves both
            // the current card and the history.
            val visitsInfo = remote.getVisitsInfo(visitCardId).blockingGet()
            val promotionsInfo =
                remote.getPromotionsInfo(visitCard.stamps.mapNotNull { it.promotion?.promotionId })
                    .blockingGet()

            // Only the entry whose id matches the visit's card is used, even if the query returns
            // several.
            return@fromCallable visitsInfo.firstOrNull { it.visitCardId == visitCard.visitCardId }
                ?.let {
                    getCardInfo(visitCard, it, promotionsInfo)
                }
        }
    }

    override fun getVisitsHistory(): Observable<List<CardInfo>> {
        return Observable.fromCallable {
            val visitsCardHistory = remote.getVisitsHistory().blockingGet()
            // All history card ids go in one content query and all stamp promotion ids in another,
            // so the history takes three requests whatever the card count.
            val historyInfo = visitsCardHistory.map { it.visitCardId }.toList()
            val visitsInfo = remote.getVisitsInfo(historyInfo).blockingGet()

            val promotionsIds = visitsCardHistory.flatMap { visit ->
                visit.stamps
                    .mapNotNull { stamp ->
                        stamp.promotion?.promotionId
                    }
            }

            val promotionsInfo = remote.getPromotionsInfo(promotionsIds).blockingGet()

            // History visits with no matching card entry are dropped, and the rest keep the order
            // of the visit records.
            return@fromCallable visitsCardHistory.mapNotNull { getVisit ->
                visitsInfo.firstOrNull { visits ->
                    visits.visitCardId == getVisit.visitCardId
                }?.let {
                    return@let getCardInfo(getVisit, it, promotionsInfo)
                }
            }
        }
    }

    /**
     * Activation passes straight through to the remote source with no mapping.
     */
    override fun activatePromotion(promotionId: String): Single<Boolean> {
        return remote.activatePromotion(promotionId)
    }

    /**
     * Title, images, cover, legals and visit link come from the content entry, while id matches
     * the visit's card; dates and stamps come from the visit record. A missing asset becomes an
     * empty URL and missing legal text an empty list.
     */
    private fun getCardInfo(
        visit: GetVisit,
        cardInfo: VisitCardResponse,
        promotionsInfo: List<PromotionResponse>
    ): CardInfo {
        return CardInfo(
            id = cardInfo.visitCardId,
            title = cardInfo.title,
            imagesInfo = ImagesInfo(
                getUrlOrDefault(cardInfo.stampImagePrizeActivated),
                getUrlOrDefault(cardInfo.stampImagePrizeAvailable),
                getUrlOrDefault(cardInfo.stampImagePrize),
                getUrlOrDefault(cardInfo.stampImage),
                getUrlOrDefault(cardInfo.stampImageVisited),
                getUrlOrDefault(cardInfo.stampImagePrizeUsed)
            ),
            cover = getUrlOrDefault(cardInfo.cover),
            stamps = getStamps(visit, promotionsInfo),
            startDate = visit.start,
            endDate = visit.end,
            legals = cardInfo.legal?.let {
                processor.process(it)
            } ?: emptyList(),
            scheduleVisitLink = cardInfo.linkVisits
        )
    }

    /**
     * Maps each stamp in order. The promotion's state decides the stamp state first, and the visit
     * state decides only when the promotion is unassigned, missing or has no recognised state.
     */
    private fun getStamps(
        visit: GetVisit,
        promotionsInfo: List<PromotionResponse>
    ) = visit.stamps.map { stamp ->
        cl.reign.unimarc.savingvisits.ui.main.entity.Stamp(
            state = when (stamp.promotion?.state) {
                // With the prize not yet assigned, the visit state chooses the icon, so a visited
                // stamp with an unassigned prize still shows as earned.
                PromotionState.UNASSIGNED -> {
                    when (stamp.state) {
                        VisitState.VISITED -> StampState.PRIZE_EARNED
                        VisitState.NO_VISITS -> StampState.PRIZE
                        else -> StampState.NO_VISITED
                    }
                }
                PromotionState.ACTIVATED -> StampState.PRIZE_ACTIVATED
                PromotionState.ASSIGNED -> StampState.PRIZE_EARNED
                PromotionState.USED -> StampState.PRIZE_USED
                else -> if (stamp.state == VisitState.VISITED) StampState.VISITED else StampState.NO_VISITED
            },
            isSurprise = stamp.promotion?.isSurprise ?: false,
            promotion = promotionsInfo.firstOrNull {
                // When the stamp has no promotion the key is null, so only a content entry with a
                // null promotionId could match; otherwise promotion stays null.
                it.promotionId == stamp.promotion?.promotionId
            }?.run {
                toPromotion(
                    promotionResponse = this,
                    cardExpiration = visit.end,
                    promotionExpiration = stamp.promotion?.expiredDate,
                    promotionState = stamp.promotion?.state,
                    id = stamp.promotion?.id.orEmpty()
                )
            },
            surprise = promotionsInfo.firstOrNull {
                it.promotionId == stamp.promotion?.promotionId
            }?.run {
                // The surprise uses the nested surprise content of the same entry but keeps the
                // stamp's own promotion id, state and expiry date.
                surprise?.let { surprise ->
                    toPromotion(
                        promotionResponse = surprise,
                        cardExpiration = visit.end,
                        promotionExpiration = stamp.promotion?.expiredDate,
                        promotionState = stamp.promotion?.state,
                        id = stamp.promotion?.id.orEmpty()
                    )
                }
            }
        )
    }

    /**
     * The id is the stamp promotion's id, not the content promotionId used for matching.
     */
    private fun toPromotion(
        promotionResponse: PromotionResponse,
        cardExpiration: Date?,
        promotionExpiration: Date?,
        promotionState: PromotionState?,
        id: String
    ) = Promotion(
        id = id,
        title = promotionResponse.title,
        instructions = promotionResponse.instructionUse,
        description = promotionResponse.description,
        image = getUrlOrDefault(promotionResponse.imagePrize),
        state = when (promotionState) {
            // Unassigned and missing states both become PENDING, and an assigned but not yet
            // activated promotion shows as UNACTIVATED.
            PromotionState.UNASSIGNED -> InternalPromotionState.PENDING
            PromotionState.ACTIVATED -> InternalPromotionState.ACTIVATED
            PromotionState.ASSIGNED -> InternalPromotionState.UNACTIVATED
            PromotionState.USED -> InternalPromotionState.USED
            else -> InternalPromotionState.PENDING
        },
        legals = promotionResponse.legal?.let {
            processor.process(it)
        } ?: emptyList(),
        expirationDate = when (promotionState) {
            // Only an activated promotion carries its own expiry date. An assigned one takes the
            // card's end date, and every other state gets null.
            PromotionState.ACTIVATED -> promotionExpiration
            PromotionState.ASSIGNED -> cardExpiration
            else -> null
        }
    )

    /**
     * A null asset yields an empty string instead of a URL.
     */
    private fun getUrlOrDefault(asset: CDAAsset?) = asset?.getUrl().orEmpty()
}
