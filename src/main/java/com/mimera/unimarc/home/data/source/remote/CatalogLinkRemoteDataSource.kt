/*
 * Fetches catalog page URLs from Contentful and stores each page as a file in a local directory,
 * emitting the files in page order. getCatalogLink runs a blocking query and turns the entries'
 * assets into URL strings. getCatalog sorts those URLs by the number near their end, then reuses
 * or downloads each file in turn. A file already on disk is not downloaded again, and a page that
 * fails is skipped without ending the stream.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.mimera.core.di.InjectionComponent
import com.mimera.core.extensions.copyInputStreamToFile
import com.mimera.core.extensions.getUrl
import com.mimera.core.extensions.onlyNumbers
import com.mimera.core.extensions.sync
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.source.CatalogLinkDataSource
import io.reactivex.rxjava3.core.Observable
import java.io.File
import org.koin.core.component.get

class CatalogLinkRemoteDataSource(
    private val contentfulClient: CDAClient
): CatalogLinkDataSource, InjectionComponent {

    override fun getCatalogLink(): Observable<List<String>> {
        // Blocks until the query's first result arrives, so the subscriber's scheduler decides
        // which thread does the network work.
        return Observable.fromCallable {
            contentfulClient
                .observe(CDAEntry::class.java)
                .where("content_type", "assetObject")
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .all()
                .map {
                    // An asset whose URL lookup throws, including a null URL hitting the !!, is
                    // logged and dropped; empty URLs are then removed as well.
                    it.assets().mapNotNull { item ->
                        try {
                            item.value.getUrl()!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }.filterNot { item -> item.isEmpty() }
                }.blockingFirst()
        }
    }

    override fun getCatalog(): Observable<Pair<Int, File>> {
        return Observable.fromPublisher<Pair<Int, File>> { subscriber ->
            val rootDirectory = get<File>().absolutePath

            // Catalog pages are ordered by the number embedded near the end of each URL
            val catalogUrls = try {
                // For a URL ending "page_012.pdf", the nine characters before the last are
                // "ge_012.pd", which reduce to 12. A URL shorter than ten characters, or one with
                // no digits there, throws, and the stream ends with that error.
                getCatalogLink().blockingFirst().sortedWith { url1, url2 ->
                    val firstIndex = url1.substring(url1.length - 10, url1.length - 1).onlyNumbers().toInt()
                    val secondIndex = url2.substring(url2.length - 10, url2.length - 1).onlyNumbers().toInt()
                    firstIndex.compareTo(secondIndex)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                subscriber.onError(e)
                return@fromPublisher
            }

            var count = 0
            catalogUrls.forEach { url ->
                val currentIndex = count + 1
                // The first emission carries the total number of catalog pages
                if (count == 0) count = catalogUrls.size
                try {
                    val file = File(rootDirectory, url.split("/").last())
                    if (!file.exists()) {
                        val response = url.sync(null)

                        if (response.isSuccessful) {
                            val message = Pair(count, file)
                            file.createNewFile()
                            try {
                                // A failed copy deletes the half-written file, so a later run
                                // won't reuse it as if it were already downloaded.
                                file.copyInputStreamToFile(response.body!!.byteStream())
                            } catch (e: Exception) {
                                file.delete()
                                throw e
                            }
                            subscriber.onNext(message)
                        } else {
                            // An unsuccessful response is closed, and no pair is emitted for that
                            // page.
                            response.close()
                        }
                    } else {
                        subscriber.onNext(Pair(count, file))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With three pages the pairs are (3, first), (1, second) and (2, third). After the
                // first page, each page carries its zero-based position.
                count = currentIndex
            }

            subscriber.onComplete()
        }
    }
}
