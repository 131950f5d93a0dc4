/*
 * Supplies HomePreferences through a Preferences instance built on the Android context;
 * scope.androidContext() needs that context to have been registered when Koin started.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.util.HomePreferences
import com.mimera.unimarc.home.util.Preferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomePreferencesDefinition : Function2<Scope, DefinitionParameters, HomePreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomePreferences =
        Preferences(scope.androidContext())
}
