/*
 * Caches home screen items locally. Reads return whatever HomePreferences holds, ignoring the user
 * type and view logic arguments, and saves split the data across two preference stores.
 */
package com.mimera.unimarc.home.data.source.local

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.UserType
import com.mimera.unimarc.home.data.HomeItems
import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import com.mimera.unimarc.home.util.HomePreferences
import io.reactivex.rxjava3.core.Observable

@Suppress("UNUSED_PARAMETER")
class HomeItemsLocalDataSource(
    private val preferences: HomePreferences,
    private val sharedPreferences: UserPreferences
) : HomeItemsDataSource {
    override fun getHomeItems(type: UserType?, viewLogicTypes: List<String>?): Observable<HomeItems> {
        return Observable.just(preferences.homeItems)
    }

    override fun saveHomeItems(items: HomeItems): Observable<Boolean> {
        val result = Observable.just(true)

        // Delivery options go to the shared UserPreferences first, then the whole HomeItems to
        // HomePreferences. Both writes run on this call, and true is emitted regardless.
        sharedPreferences.saveDeliveryOptions(items.deliveryOptions)

        preferences.saveHomeItems(items)

        return result
    }
}
