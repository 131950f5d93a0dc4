/*
 * Koin definition for UserApi that returns UserApi.create() on every call, without any scope
 * lookups.
 */
package com.mimera.core.di

import com.mimera.core.network.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserApiDefinition : (Scope, DefinitionParameters) -> UserApi {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UserApi {
        return UserApi.create()
    }
}
