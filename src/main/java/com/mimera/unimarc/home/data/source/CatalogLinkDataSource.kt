/*
 * Declares the catalog contract: an integer paired with a file, and a list of link strings.
 */
package com.mimera.unimarc.home.data.source

import io.reactivex.rxjava3.core.Observable
import java.io.File

interface CatalogLinkDataSource {
    fun getCatalog(): Observable<Pair<Int, File>>
    fun getCatalogLink(): Observable<List<String>>
}
