/*
 * Builds GetPlaceDetailsUseCase for Koin around the Geocoder the scope resolves. In this package
 * GeocoderDefinition supplies a PlacesGeocoder, so this use case also depends on a PlacesClient.
 */
package com.mimera.core.di

import com.mimera.core.domain.GetPlaceDetailsUseCase
import com.mimera.core.util.Geocoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlaceDetailsUseCaseDefinition : (Scope, DefinitionParameters) -> GetPlaceDetailsUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetPlaceDetailsUseCase {
        return GetPlaceDetailsUseCase(scope.get<Geocoder>())
    }
}
