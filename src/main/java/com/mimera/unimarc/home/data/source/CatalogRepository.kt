/*
 * Implements the catalog contract; the catalog file comes from the remote source.
 */
package com.mimera.unimarc.home.data.source

import io.reactivex.rxjava3.core.Observable
import java.io.File

class CatalogRepository(
    private val local: CatalogLinkDataSource,
    private val remote: CatalogLinkDataSource
) : CatalogLinkDataSource {

    /**
     * Emits one empty list and completes, without consulting either source.
     */
    override fun getCatalogLink(): Observable<List<String>> {
        return Observable.just(listOf())
    }

    override fun getCatalog(): Observable<Pair<Int, File>> {
        return remote.getCatalog()
    }

}
