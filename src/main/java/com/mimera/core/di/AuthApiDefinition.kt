/*
 * Gives Koin an AuthApi definition: every call returns AuthApi.create() and ignores both the scope
 * and the parameters passed in.
 */
package com.mimera.core.di

import com.mimera.core.network.AuthApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiDefinition : (Scope, DefinitionParameters) -> AuthApi {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AuthApi {
        return AuthApi.create()
    }
}
