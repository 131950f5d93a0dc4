/*
 * Implements the offers contract by passing every call straight to one injected source, with no
 * caching or transformation.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.unimarc.home.data.AccumulateOffer
import io.reactivex.rxjava3.core.Observable

class AccumulateOffersRepository(private val remote: AccumulateOffersDataSource) :
    AccumulateOffersDataSource {
    override fun getOffers(): Observable<List<AccumulateOffer>> {
        return  remote.getOffers()
    }
}
