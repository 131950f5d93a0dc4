/*
 * Binds PreferencesUtil to the AndroidPreferencesUtil implementation, whose one constructor
 * argument is resolved from the Koin scope by inferred type.
 */
package com.mimera.core.di

import com.mimera.core.util.AndroidPreferencesUtil
import com.mimera.core.util.PreferencesUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreferencesUtilFactory : Function2<Scope, DefinitionParameters, PreferencesUtil> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PreferencesUtil {
        return AndroidPreferencesUtil(scope.get())
    }
}
