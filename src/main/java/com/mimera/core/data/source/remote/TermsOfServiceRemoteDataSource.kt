/*
 * Fetches terms of service and privacy policy entries from Contentful through a CDAClient and
 * renders their rich-text field into a TermsOfService with CDADocumentProcessor. Both getters
 * share one query that differs only by the entry name. Saving is not backed by this source.
 */
package com.mimera.core.data.source.remote

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichDocument
import com.mimera.core.data.source.TermsOfService
import com.mimera.core.data.source.TermsOfServiceDataSource
import com.mimera.core.util.CDADocumentProcessor
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor

import io.reactivex.rxjava3.core.Observable

class TermsOfServiceRemoteDataSource(
    private val cdaClient: CDAClient,
    private val processor: CDADocumentProcessor
) : TermsOfServiceDataSource {
    override fun getTermsOfService() =
        getTerms("app/clubahorro-tyc")

    override fun getPrivacyPolicy() =
        getTerms("appUnimarc/clubahorro-pp")

    // Loads the first matching entry for the current format and renders its rich text
    private fun getTerms(name: String): Observable<TermsOfService> =
        Observable.fromCallable {
            // The query runs only when the Observable is subscribed, and blockingFirst holds the
            // subscribing thread until Contentful answers. The format filter takes
            // UnauthorizedInterceptor.FORMAT_ID_VALUE as a string.
            cdaClient
                .observe(CDAEntry::class.java)
                .withContentType("terms-of-service")
                .where("fields.name", name)
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .all()
                .map { results ->
                    val field: CDARichDocument = (results.items().first() as CDAEntry)
                        .getField("terms")
                    TermsOfService(processor.process(field))
                }.blockingFirst()
        }

    override fun saveTermsOfService(terms: TermsOfService) {
        TODO("not implemented")
    }

}
