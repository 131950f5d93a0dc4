/*
 * Binds the DeviceApi interface to a newly constructed DeviceService, which takes no arguments, so
 * neither scope nor parameters are read.
 */
package com.mimera.core.di

import com.mimera.core.network.DeviceApi
import com.mimera.core.network.DeviceService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceApiDefinition : (Scope, DefinitionParameters) -> DeviceApi {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DeviceApi = DeviceService()
}
