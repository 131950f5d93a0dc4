/*
 * Hands out the RxBus object itself, so every resolution yields the same instance whatever the
 * scope.
 */
package com.mimera.core.di

import com.mimera.core.util.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RxBusFactory : Function2<Scope, DefinitionParameters, RxBus> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RxBus {
        return RxBus
    }
}
