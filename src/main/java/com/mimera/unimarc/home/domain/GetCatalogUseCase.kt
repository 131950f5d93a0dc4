/*
 * Fetches the catalog from the catalog link data source, emitting a pair of an Int and the catalog
 * File.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.source.CatalogLinkDataSource
import io.reactivex.rxjava3.core.Observable
import java.io.File
import kotlin.Pair

class GetCatalogUseCase(
    private val repository: CatalogLinkDataSource
) : UseCase<Pair<Int, File>, Boolean>() {

    override fun run(params: Boolean): Observable<Pair<Int, File>> {
        return repository.getCatalog()
    }
}
