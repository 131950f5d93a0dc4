/*
 * Fetches the tutorial URL for the current format from Contentful by reading one tutorial entry
 * filtered by format id, run blocking inside fromCallable on the subscriber's thread.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.mimera.core.extensions.getUrl
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.source.TutorialDataSource
import io.reactivex.rxjava3.core.Observable

class TutorialRemoteDataSource(
    private val contentfulClient: CDAClient
): TutorialDataSource {

    override fun getTutorialUrl(): Observable<String> {
        return Observable.fromCallable {
            // The URL comes from the first asset included in the response, not from an entry
            // field; with no assets first() throws, and a non-CDAAsset value gives an empty
            // string.
            contentfulClient
                .observe(CDAEntry::class.java)
                .limit(1)
                .withContentType("tutorial")
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .all()
            .map {
                ((it.assets().values.first() as? CDAAsset)?.getUrl()).orEmpty()
            }.blockingFirst()
        }
    }
}
