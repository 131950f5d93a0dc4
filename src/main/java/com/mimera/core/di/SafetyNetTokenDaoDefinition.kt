/*
 * Supplies the SafetyNetTokenDao as a SafetyNetTokenPreferences built from the scope's context;
 * each invocation creates a new instance and ignores the definition parameters.
 */
package com.mimera.core.di

import com.mimera.core.util.safetynet.SafetyNetTokenDao
import com.mimera.core.util.safetynet.SafetyNetTokenPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SafetyNetTokenDaoDefinition : Function2<Scope, DefinitionParameters, SafetyNetTokenDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SafetyNetTokenDao {
        return SafetyNetTokenPreferences(
            context = scope.get()
        )
    }
}
