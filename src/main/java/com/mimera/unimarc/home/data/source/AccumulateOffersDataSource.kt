/*
 * Declares a single-source contract that delivers accumulate offers as an Rx Observable.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.unimarc.home.data.AccumulateOffer
import io.reactivex.rxjava3.core.Observable

interface AccumulateOffersDataSource {
    fun getOffers(): Observable<List<AccumulateOffer>>
}
