/*
 * Contract for fetching home items by optional user type and view logic types, and for storing
 * them.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.core.data.entity.UserType
import com.mimera.unimarc.home.data.HomeItems

import io.reactivex.rxjava3.core.Observable

interface HomeItemsDataSource {
    fun getHomeItems(type: UserType?, viewLogicTypes: List<String>?): Observable<HomeItems>
    fun saveHomeItems(items: HomeItems): Observable<Boolean>
}
