/*
 * Stores coupon asset labels in HomePreferences. Reads wrap the stored list in a one-shot
 * Observable, and saves write straight through to preferences.
 */
package com.mimera.unimarc.home.data.source.local

import com.mimera.unimarc.home.data.source.CouponsAssetLabel
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import com.mimera.unimarc.home.util.HomePreferences
import io.reactivex.rxjava3.core.Observable

class CouponAssetLabelLocalDataSource(
    private val preferences: HomePreferences
) : CouponsAssetLabelDataSource {
    override fun getLabels(): Observable<List<CouponsAssetLabel>> {
        return Observable.just(preferences.labels)
    }

    /**
     * The write runs as soon as this is called, not on subscribe, and the returned Observable
     * always emits true.
     */
    override fun saveLabels(items: List<CouponsAssetLabel>): Observable<Boolean> {
        val result = Observable.just(true)

        preferences.saveLabels(items)

        return result
    }
}
