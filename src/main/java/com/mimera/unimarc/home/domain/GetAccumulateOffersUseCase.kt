/*
 * Loads accumulate offers from the repository and emits each list ordered by rankOffer.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.AccumulateOffer
import com.mimera.unimarc.home.data.source.AccumulateOffersDataSource
import io.reactivex.rxjava3.core.Observable

class GetAccumulateOffersUseCase(
    private val repository: AccumulateOffersDataSource,
) : UseCase<List<AccumulateOffer>, GetAccumulateOffersUseCase.Params>() {

    override fun run(params: Params): Observable<List<AccumulateOffer>> {
        // compareBy sorts ascending and sortedWith is stable, so ranks 3, 1, 2 come out as 1, 2,
        // 3, and offers with equal rank keep the repository's order.
        return repository.getOffers().map { accumulateOffers ->
            accumulateOffers.sortedWith(compareBy {
                it.rankOffer
            })
        }
    }

    class Params
}
