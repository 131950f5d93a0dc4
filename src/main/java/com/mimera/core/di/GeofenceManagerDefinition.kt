/*
 * Builds the GeofenceManager as an AcousticGeofenceManager whose context is resolved from the
 * calling Koin scope, and ignores any definition parameters.
 */
package com.mimera.core.di

import com.mimera.core.util.acoustic.AcousticGeofenceManager
import com.mimera.core.util.acoustic.GeofenceManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GeofenceManagerDefinition : Function2<Scope, DefinitionParameters, GeofenceManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeofenceManager {
        return AcousticGeofenceManager(
            context = scope.get()
        )
    }
}
