/*
 * Loads the coupon labels for the current format from Contentful and maps each entry into a
 * CouponsAssetLabel; saving only reports success.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichDocument
import com.mimera.core.extensions.getFieldUrl
import com.mimera.core.util.CDADocumentProcessor
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.source.CouponsAssetLabel
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import io.reactivex.rxjava3.core.Observable

class CouponsAssetLabelRemoteDataSource(
    private val contentfulClient: CDAClient,
    private val processor: CDADocumentProcessor
): CouponsAssetLabelDataSource {

    override fun getLabels(): Observable<List<CouponsAssetLabel>> {
        return Observable.fromCallable {
            // The query runs blocking inside fromCallable and is capped at 1000 entries.
            contentfulClient
                .observe(CDAEntry::class.java)
                .limit(1000)
                .withContentType("assetLabel")
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .all()
                .map {
                    // Each item is cast to CDAEntry, so an item of any other type throws
                    // ClassCastException.
                    it.items().map { item ->
                        val entry = item as CDAEntry
                        // An id that is not a whole number makes toInt throw, which fails the
                        // whole list. A missing becauseDescription becomes an empty rich document,
                        // and its processed lines are joined with newlines.
                        CouponsAssetLabel(
                            entry.getField("backgroundColor"),
                            entry.getField<String>("id").toInt(),
                            entry.getField("label"),
                            entry.getField("textColor"),
                            entry.getFieldUrl("backgroundImage"),
                            processor.process(
                                entry.getField<CDARichDocument>("becauseDescription") ?: CDARichDocument()
                            ).joinToString("\n")
                        )
                    }
                }.blockingFirst()
        }
    }

    override fun saveLabels(items: List<CouponsAssetLabel>): Observable<Boolean> {
        // The items are ignored and a single true is emitted.
        return Observable.just(true)
    }
}
