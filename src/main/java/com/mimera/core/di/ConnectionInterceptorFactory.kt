/*
 * Provides an OkHttp Interceptor as a new ConnectionInterceptor that takes nothing from the scope.
 */
package com.mimera.core.di

import com.mimera.core.util.network.ConnectionInterceptor
import okhttp3.Interceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectionInterceptorFactory : Function2<Scope, DefinitionParameters, Interceptor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Interceptor {
        // A fresh instance is created on each invoke, so sharing depends on how the definition is
        // registered.
        return ConnectionInterceptor()
    }
}
