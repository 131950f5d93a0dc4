/*
 * Returns the Profile object itself, so every resolution hands out the same single instance no
 * matter what parameters are passed.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.Profile
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileDefinition : Function2<Scope, DefinitionParameters, Profile> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Profile {
        return Profile
    }
}
