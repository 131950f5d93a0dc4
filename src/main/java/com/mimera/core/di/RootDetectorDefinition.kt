/*
 * Provides the RootDetector as a FirebaseRootDetector whose context comes from the resolving Koin
 * scope; definition parameters are not read.
 */
package com.mimera.core.di

import com.mimera.core.util.rootdetector.FirebaseRootDetector
import com.mimera.core.util.rootdetector.RootDetector
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RootDetectorDefinition : Function2<Scope, DefinitionParameters, RootDetector> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RootDetector {
        return FirebaseRootDetector(
            context = scope.get()
        )
    }
}
