/*
 * Creates the terms-of-service use case over the TermsOfServiceDataSource that the scope resolves
 * without a qualifier. The local, remote and repository definitions all return that type.
 */
package com.mimera.core.di

import com.mimera.core.data.source.TermsOfServiceDataSource
import com.mimera.core.domain.GetTermsOfServiceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTermsOfServiceUseCaseDefinition : (Scope, DefinitionParameters) -> GetTermsOfServiceUseCase {
    /**
     * The return type is left to inference, so the binding type is the concrete
     * GetTermsOfServiceUseCase.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = GetTermsOfServiceUseCase(scope.get<TermsOfServiceDataSource>())
}
