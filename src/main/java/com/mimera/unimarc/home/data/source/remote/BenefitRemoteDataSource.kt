/*
 * Loads benefit cards for the "clubahorro" app view from Contentful, limited to the format id held
 * by UnauthorizedInterceptor. getBenefits wraps the query in Observable.fromCallable, so the
 * request starts only on subscription and blocks the subscribing thread until the first result
 * arrives. Every item of every block of each matching view becomes one Benefit, and these are
 * flattened into a single list in view, block and item order.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.mimera.core.extensions.getFieldUrl
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.source.Benefit
import com.mimera.unimarc.home.data.source.BenefitDataSource
import io.reactivex.rxjava3.core.Observable

class BenefitRemoteDataSource(private val contentfulClient: CDAClient) : BenefitDataSource {

    override fun getBenefits() =
        Observable.fromCallable {
            // include=10 resolves the linked block and item entries that the nested getField calls
            // read as CDAEntry lists; there is no per-item catch here, so a missing blocks or
            // items field makes the Observable emit an error.
            contentfulClient
                .observe(CDAEntry::class.java)
                .where("content_type", "appView")
                .where("fields.viewId", "clubahorro")
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .where("include", "10")
                .all()
                .map { cdaArray ->
                    cdaArray.items().flatMap { view ->
                        (view as CDAEntry).getField<ArrayList<CDAEntry>>("blocks").flatMap { block ->
                            block.getField<ArrayList<CDAEntry>>("items").map { item ->
                                with(item) {
                                    // Fields are passed by position, so their order must match the
                                    // Benefit constructor; the two asset fields are read as URLs
                                    // through getFieldUrl.
                                    Benefit(
                                        getField("type"),
                                        getField("title"),
                                        getField("description"),
                                        getField("buttonText"),
                                        getFieldUrl("coverImage"),
                                        getFieldUrl("attachment")
                                    )
                                }
                            }
                        }
                    }
                }.blockingFirst()
        }
}
