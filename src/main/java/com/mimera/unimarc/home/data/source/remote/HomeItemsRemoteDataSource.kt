/*
 * Builds HomeItems from the Contentful "home" view entry for the current format, with the user
 * type and view logic types shaping what the helper returns. Each entry is handed to
 * GetDataFromHomeHelper through a mutable property and read back through its getters, so the
 * helper holds state shared across calls. Saving only reports success.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.mimera.core.data.entity.UserType
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.HomeItems
import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import com.mimera.unimarc.home.data.source.util.GetDataFromHomeHelper
import io.reactivex.rxjava3.core.Observable

class HomeItemsRemoteDataSource(
    private val contentfulClient: CDAClient,
    private val getDataFromHome: GetDataFromHomeHelper
): HomeItemsDataSource {

    override fun getHomeItems(type: UserType?, viewLogicTypes: List<String>?): Observable<HomeItems> {
        return Observable.fromCallable {
            // include 10 asks Contentful to resolve linked entries up to ten levels deep in the
            // same response.
            contentfulClient
                .observe(CDAEntry::class.java)
                .limit(1000)
                .withContentType("appView")
                .where("fields.viewId", "home")
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .where("include", "10")
                .all()
                .map {
                    it.items().map { item ->
                        getDataFromHome.contentfulEntity = item as CDAEntry

                        val buttonsList = getDataFromHome.getHighlightButtons(viewLogicTypes)
                        val banner = getDataFromHome.getAccumulateOfferBanner()
                        val status = getDataFromHome.getBenefitsClubStatus()
                        val update = getDataFromHome.getMinVersion()
                        val userItems = getDataFromHome.getNavigationItems(type, viewLogicTypes)
                        val deliveryOptions = getDataFromHome.getDeliveryOptions(viewLogicTypes)
                        // A null viewLogicTypes list turns both flags off.
                        val suggestedBuy = viewLogicTypes?.contains("DESPACHO_SUGERIDO") ?: false
                        val visitCard = viewLogicTypes?.contains("VISIT_CARD") ?: false

                        HomeItems(
                            buttonsList,
                            banner,
                            status,
                            update,
                            userItems,
                            deliveryOptions,
                            suggestedBuy,
                            visitCard
                        )
                    }
                }.map {
                    // Only the first view entry is used. With no matching entry, first() throws
                    // and the observable ends with NoSuchElementException.
                    it.first()
                }.blockingFirst()
        }
    }

    override fun saveHomeItems(items: HomeItems): Observable<Boolean> {
        // The items are ignored and a single true is emitted.
        return Observable.just(true)
    }
}
