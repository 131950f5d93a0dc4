/*
 * Creates the verify with code use case for Koin from the scope's UserDataSource. The definition
 * parameters are not read.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.unimarc.home.domain.VerifyWithCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VerifyWithCodeUseCaseFactory : (Scope, DefinitionParameters) -> VerifyWithCodeUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): VerifyWithCodeUseCase = VerifyWithCodeUseCase(
            scope.get<UserDataSource>())
}
