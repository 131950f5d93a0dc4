/*
 * Supplies catalog data without any network call or preference read: each method wraps a fixed
 * value in an Observable that emits it once and completes.
 */
package com.mimera.unimarc.home.data.source.local

import com.mimera.core.data.UserPreferences
import com.mimera.unimarc.home.data.source.CatalogLinkDataSource
import io.reactivex.rxjava3.core.Observable
import java.io.File

class CatalogLocalDataSource(private val preferences: UserPreferences) : CatalogLinkDataSource {
    override fun getCatalogLink(): Observable<List<String>> {
        return Observable.just(listOf())
    }

    override fun getCatalog(): Observable<Pair<Int, File>> {
        return Observable.just(Pair(1, File("")))
    }
}
