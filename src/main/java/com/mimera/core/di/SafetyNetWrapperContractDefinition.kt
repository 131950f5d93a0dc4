/*
 * Assembles the SafetyNet wrapper from four scope lookups: the SafetyNet client, the device safety
 * use case, the token DAO and the Decoder. The result is returned as SafetyNetWrapperContract.
 */
package com.mimera.core.di

import com.google.android.gms.safetynet.SafetyNetClient
import com.mimera.core.domain.DeviceSafetyUseCase
import com.mimera.core.util.Decoder
import com.mimera.core.util.safetynet.SafetyNetTokenDao
import com.mimera.core.util.safetynet.SafetyNetWrapper
import com.mimera.core.util.safetynet.SafetyNetWrapperContract
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SafetyNetWrapperContractDefinition : (Scope, DefinitionParameters) -> SafetyNetWrapperContract {
    /**
     * Each of the four types needs its own binding in the scope, or resolution throws; the client
     * and the Decoder come from SafetyNetClientDefinition and DecoderDefinition.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SafetyNetWrapperContract = SafetyNetWrapper(
        scope.get<SafetyNetClient>(),
        scope.get<DeviceSafetyUseCase>(),
        scope.get<SafetyNetTokenDao>(),
        scope.get<Decoder>()
    )
}
