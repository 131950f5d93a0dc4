/*
 * Koin definition that creates the Places PlacesClient from the Android context registered with
 * Koin. The Places SDK must already be initialized before this runs.
 */
package com.mimera.core.di

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacesClientDefinition : (Scope, DefinitionParameters) -> PlacesClient {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PlacesClient {
        return Places.createClient(scope.androidContext())
    }
}
