/*
 * Creates the avatar change use case for Koin from the scope's UserDataSource. The definition
 * parameters are ignored, so callers need not pass any.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.unimarc.home.domain.ChangeAvatarUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeAvatarUseCaseFactory : (Scope, DefinitionParameters) -> ChangeAvatarUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangeAvatarUseCase = ChangeAvatarUseCase(
            scope.get<UserDataSource>()
    )
}
