/*
 * Koin definition that builds the Geocoder as a PlacesGeocoder wrapping a PlacesClient looked up
 * in the same scope.
 */
package com.mimera.core.di

import com.google.android.libraries.places.api.net.PlacesClient
import com.mimera.core.util.Geocoder
import com.mimera.core.util.PlacesGeocoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeocoderDefinition: (Scope, DefinitionParameters) -> Geocoder {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Geocoder {
        // A PlacesClient must be resolvable here, as PlacesClientDefinition provides; otherwise
        // Koin fails whenever a Geocoder is requested.
        return PlacesGeocoder(scope.get<PlacesClient>())
    }
}
