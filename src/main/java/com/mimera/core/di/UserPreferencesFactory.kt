/*
 * Supplies UserPreferences as a Preferences instance whose single constructor argument is resolved
 * from the Koin scope by inferred type.
 */
package com.mimera.core.di

import com.mimera.core.data.UserPreferences
import com.mimera.core.util.Preferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPreferencesFactory : Function2<Scope, DefinitionParameters, UserPreferences> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserPreferences {
        return Preferences(scope.get())
    }
}
