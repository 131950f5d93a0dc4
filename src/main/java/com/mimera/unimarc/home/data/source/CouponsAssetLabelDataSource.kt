/*
 * Contract for reading and storing coupon labels, each returned as an Observable.
 */
package com.mimera.unimarc.home.data.source

import io.reactivex.rxjava3.core.Observable

interface CouponsAssetLabelDataSource {
    fun getLabels(): Observable<List<CouponsAssetLabel>>
    fun saveLabels(items: List<CouponsAssetLabel>): Observable<Boolean>
}
