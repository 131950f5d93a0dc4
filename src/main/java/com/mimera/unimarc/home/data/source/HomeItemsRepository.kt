/*
 * Serves home screen items from the local cache first and then from the remote source, saving the
 * remote result locally.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.core.data.entity.UserType
import com.mimera.core.extensions.doBefore
import com.mimera.unimarc.home.data.HomeItems

import io.reactivex.rxjava3.core.Observable

internal class HomeItemsRepository(
    private val remote: HomeItemsDataSource,
    private val local: HomeItemsDataSource
) : HomeItemsDataSource {

    /**
     * A cached value passes only if it has navigation items; firstOrError keeps one remote value
     * and errors if the remote stream completes empty.
     */
    override fun getHomeItems(type: UserType?, viewLogicTypes: List<String>?): Observable<HomeItems> =
        local.getHomeItems(type, viewLogicTypes)
            .filter { it.navigationItems.isNotEmpty() }
            .concatWith(
                getAndSave(remote, type, viewLogicTypes).firstOrError()
            )

    override fun saveHomeItems(items: HomeItems): Observable<Boolean> {
        return local.saveHomeItems(items)
    }

    /**
     * Only called with remote; the fetched items are written to local through saveHomeItems before
     * being passed on.
     */
    private fun getAndSave(
        dataSource: HomeItemsDataSource,
        type: UserType?,
        viewLogicTypes: List<String>?
    ): Observable<HomeItems> {
        val dataSourceObservable = dataSource.getHomeItems(type, viewLogicTypes)
        return saveToLocal(dataSourceObservable)
    }

    private fun saveToLocal(
        itemsObservable: Observable<HomeItems>
    ): Observable<HomeItems> {
        return itemsObservable.doBefore {
            saveHomeItems(it)
            it
        }
    }
}
