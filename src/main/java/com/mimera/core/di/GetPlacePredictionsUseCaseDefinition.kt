/*
 * Koin definition that constructs GetPlacePredictionsUseCase from the scope's Geocoder.
 * GetPlaceDetailsUseCaseDefinition resolves the same dependency, so both use cases use one
 * Geocoder binding.
 */
package com.mimera.core.di

import com.mimera.core.domain.GetPlacePredictionsUseCase
import com.mimera.core.util.Geocoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlacePredictionsUseCaseDefinition : (Scope, DefinitionParameters) -> GetPlacePredictionsUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetPlacePredictionsUseCase {
        return GetPlacePredictionsUseCase(scope.get<Geocoder>())
    }
}
