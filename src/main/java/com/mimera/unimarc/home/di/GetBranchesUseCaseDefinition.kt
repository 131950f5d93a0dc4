/*
 * Builds the branches use case, resolving both of its dependencies from the scope by their
 * constructor parameter types; any runtime parameters are ignored.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.domain.GetBranchesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBranchesUseCaseDefinition : Function2<Scope, DefinitionParameters, GetBranchesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBranchesUseCase {
        return GetBranchesUseCase(
            scope.get(),
            scope.get()
        )
    }
}
