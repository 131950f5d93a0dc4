/*
 * Creates the registry complete presenter for Koin. Its single dependency is the
 * RegistryCompleteContract.View, which the caller must supply as definition parameter 0; the scope
 * is not used.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.myInfo.registrycomplete.RegistryCompleteContract
import com.mimera.unimarc.home.myInfo.registrycomplete.RegistryCompletePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistryCompletePresenterFactory : (Scope, DefinitionParameters) -> RegistryCompleteContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistryCompleteContract.Presenter {
        return RegistryCompletePresenter(
                parameters.elementAt<RegistryCompleteContract.View>(0, RegistryCompleteContract.View::class))
    }
}
