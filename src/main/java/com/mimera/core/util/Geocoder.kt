package com.mimera.core.util

import com.mimera.core.data.entity.AddressDetails
import com.mimera.core.data.entity.AddressPrediction
import io.reactivex.rxjava3.core.Observable

/**
 * Address lookups: suggestions for typed text, and the details of a chosen place.
 */
interface Geocoder {

    fun getPredictions(query: String): Observable<List<AddressPrediction>>

    fun getPlaceDetails(placeId: String): Observable<AddressDetails>
}
