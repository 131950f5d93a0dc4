/*
 * Obtains the Play services SafetyNet client for the Android context registered with Koin.
 * SafetyNetWrapperContractDefinition then resolves this client by type.
 */
package com.mimera.core.di

import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SafetyNetClientDefinition : (Scope, DefinitionParameters) -> SafetyNetClient {
    /**
     * androidContext() requires Koin to have been started with an Android context.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SafetyNetClient =
        SafetyNet.getClient(scope.androidContext())
}
