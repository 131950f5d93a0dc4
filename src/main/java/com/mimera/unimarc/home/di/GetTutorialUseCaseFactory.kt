/*
 * Supplies GetTutorialUseCase to Koin by resolving the TutorialDataSource from the scope.
 * Definition parameters are ignored, so callers pass nothing.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.TutorialDataSource
import com.mimera.unimarc.home.home.domain.GetTutorialUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object GetTutorialUseCaseFactory : (Scope, DefinitionParameters) -> GetTutorialUseCase {
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        GetTutorialUseCase(factory.get<TutorialDataSource>(), )
}
