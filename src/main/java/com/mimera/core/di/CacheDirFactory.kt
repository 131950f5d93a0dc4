/*
 * Supplies the application's cache directory as a File, taken from the Android Context registered
 * with Koin.
 */
package com.mimera.core.di

import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheDirFactory : Function2<Scope, DefinitionParameters, File> {
    override fun invoke(scope: Scope, params: DefinitionParameters): File {
        // androidContext() requires the Context to have been set at Koin startup, or this call
        // throws.
        return scope.androidContext().cacheDir
    }
}
