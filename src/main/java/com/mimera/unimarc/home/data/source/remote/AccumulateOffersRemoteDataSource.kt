/*
 * Builds accumulate-offer models by joining offer records from a remote API with the matching
 * Contentful "coupon-nfree" entries. getOffers maps each API response to a list: an empty offer
 * list yields an empty list, and otherwise a single Contentful query filtered by every offer's
 * refid is run and blocked on inside the map. Each returned entry is paired with its API offer by
 * refid and converted, and entries that fail conversion are dropped. The result is then exposed as
 * an Observable.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichDocument
import com.mimera.core.data.entity.FlowType
import com.mimera.core.extensions.getUrl
import com.mimera.core.util.CDADocumentProcessor
import com.mimera.core.util.DateUtil
import com.mimera.unimarc.home.data.AccumulateOffer
import com.mimera.unimarc.home.data.source.AccumulateOffersDataSource
import com.mimera.unimarc.home.network.AccumulateOffersApi
import kotlin.math.max

class AccumulateOffersRemoteDataSource(
    private val contentfulClient: CDAClient,
    private val accumulateOffersService: AccumulateOffersApi,
    private val processor: CDADocumentProcessor
) : AccumulateOffersDataSource {

    override fun getOffers() =
        accumulateOffersService.getOffers().map { accumulateOffers ->
            if (accumulateOffers.offers.isEmpty()) {
                // Returning early here means no Contentful request is made when the API lists no
                // offers.
                emptyList()
            } else {
                // The refid[in] filter takes a comma-separated list, so refids A1 and B2 become
                // "A1,B2" and one request fetches entries for all offers; include=10 asks
                // Contentful to resolve linked entries and assets, which the nested icon and image
                // lookups below read.
                contentfulClient
                    .observe(CDAEntry::class.java)
                    .withContentType("coupon-nfree")
                    .where("include", "10")
                    .where("fields.refid[in]", accumulateOffers.offers.joinToString(",") { it.refid })
                    .all()
                    .map { cdaArray ->
                        cdaArray.items().mapNotNull { item ->
                            try {
                                // Any exception in this block, such as a missing field, a failed
                                // cast or the !! below, is caught and turns the entry into null,
                                // so mapNotNull drops only that entry; afterwards distinctBy keeps
                                // the first offer per id.
                                with(item as CDAEntry) {
                                    val refId = getField<String>("refid")
                                    val image = getField<CDAAsset>("banner").getUrl()
                                    val icon = getField<CDAEntry>("icon").getField<CDAAsset>("image").getUrl()
                                    // An entry whose refid matches no API offer throws here and is
                                    // skipped through the catch.
                                    val offer = accumulateOffers.offers.find { it.refid == refId }!!
                                    val id = offer.id
                                    val title = getField<String>("title")
                                    val subtitle = getField<String>("subTitle")
                                    val cycleEndDate = offer.cycleEndDate.toDate()
                                    val tag = refId
                                    val terms = processor.process(getField<CDARichDocument>("legal"))
                                    // A missing congratulations message becomes an empty string,
                                    // while nFree and exchanges default to 0 and flowType defaults
                                    // to DISCRETE.
                                    val congratulations = getField<String>("messageCongratulationsExchangeProduct") ?: ""
                                    val rank = offer.rankOffer
                                    val nFree = offer.nFree ?: 0
                                    val flowType = offer.flowType ?: FlowType.DISCRETE
                                    val exchanges = offer.exchanges ?: 0
                                    // Null or negative usage counts are clamped to zero, so -3
                                    // becomes 0 and 5 stays 5.
                                    val countUsed = max(0, offer.countUsed ?: 0)

                                    AccumulateOffer(
                                        id,
                                        title,
                                        subtitle,
                                        image,
                                        icon,
                                        cycleEndDate,
                                        tag,
                                        terms,
                                        congratulations,
                                        rank,
                                        nFree,
                                        flowType,
                                        exchanges,
                                        countUsed
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }.distinctBy { it.id }
                    }.blockingFirst()
            }
        }.toObservable().doOnError {}

    /**
     * Parses the API date string with DateUtil and returns its time value, which becomes the
     * offer's cycleEndDate.
     */
    private fun String.toDate() =
        DateUtil.parse(this).time
}
