/*
 * Creates the change password use case for Koin from the scope's UserDataSource. Any definition
 * parameters passed in are not read.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.unimarc.home.domain.ChangePasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordUseCaseFactory : (Scope, DefinitionParameters) -> ChangePasswordUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangePasswordUseCase = ChangePasswordUseCase(
            scope.get<UserDataSource>())
}
