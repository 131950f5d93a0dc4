/*
 * Wraps Places SDK tasks in RxJava Observables and maps the results into the app's
 * AddressPrediction and AddressDetails entities. Autocomplete is limited to country code CL. Place
 * lookups ask only for the viewport and lat/lng fields, and a place with no coordinates gives
 * details with a null position.
 */
package com.mimera.core.util

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.mimera.core.data.entity.AddressDetails
import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.extensions.toObservable
import com.mimera.core.extensions.toPosition

import io.reactivex.rxjava3.core.Observable

class PlacesGeocoder(private val placesClient: PlacesClient) :
    Geocoder {
    override fun getPredictions(query: String): Observable<List<AddressPrediction>> {
        return placesClient.findAutocompletePredictions(
            FindAutocompletePredictionsRequest.builder().setQuery(query).setCountry("CL").build()
        ).toObservable().map { it.autocompletePredictions.map {
            // Passing null as the highlight style yields the text without match spans, and
            // toString turns it into a plain String; the place id is kept so getPlaceDetails can
            // be called with it later.
            AddressPrediction(it.getPrimaryText(null).toString(), it.getSecondaryText(null).toString(), it.getFullText(null).toString(), it.placeId)
        }}
    }

    override fun getPlaceDetails(placeId: String): Observable<AddressDetails> {
        return placesClient.fetchPlace(FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.VIEWPORT, Place.Field.LAT_LNG))).toObservable().map {
            it.place.name
            it.place.latLng.toString()
            // latLng may be absent on the fetched place, in which case the safe call passes a null
            // position into AddressDetails.
            AddressDetails(it.place.latLng?.toPosition())
        }
    }
}
