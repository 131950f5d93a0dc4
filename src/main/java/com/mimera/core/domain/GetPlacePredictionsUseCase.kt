/*
 * Use case forwarding a query string to the geocoder and emitting its list of address predictions
 * without any changes.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.util.Geocoder
import io.reactivex.rxjava3.core.Observable

class GetPlacePredictionsUseCase(
    private val geocoder: Geocoder
) : UseCase<List<AddressPrediction>, String>() {
    override fun run(params: String): Observable<List<AddressPrediction>> =
        geocoder.getPredictions(params)
}
