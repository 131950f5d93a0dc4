/*
 * Creates a fresh GetDataFromHomeHelper with no dependencies; Koin's scope and definition
 * parameters are accepted only to fit the definition signature and are unused.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.util.GetDataFromHomeHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDataFromHomeHelperFactory :
    (Scope, DefinitionParameters) -> GetDataFromHomeHelper {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetDataFromHomeHelper = GetDataFromHomeHelper()
}
