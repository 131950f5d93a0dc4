/*
 * Use case that passes a string straight to the geocoder and returns its place details stream
 * unchanged.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.AddressDetails
import com.mimera.core.util.Geocoder
import io.reactivex.rxjava3.core.Observable

class GetPlaceDetailsUseCase(
    private val geocoder: Geocoder
) : UseCase<AddressDetails, String>() {
    override fun run(params: String): Observable<AddressDetails> = geocoder.getPlaceDetails(params)
}
