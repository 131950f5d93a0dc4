/*
 * Binds Decoder to a DecoderImpl that takes no dependencies; SafetyNetWrapperContractDefinition
 * pulls this binding in through scope.get.
 */
package com.mimera.core.di

import com.mimera.core.util.Decoder
import com.mimera.core.util.DecoderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DecoderDefinition : (Scope, DefinitionParameters) -> Decoder {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Decoder = DecoderImpl()
}
