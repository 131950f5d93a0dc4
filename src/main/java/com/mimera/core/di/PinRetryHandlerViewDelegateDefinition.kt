/*
 * Creates the pin retry view delegate for a Fragment that the caller passes as the first injection
 * parameter, so the delegate is bound to that Fragment rather than to anything held in the scope.
 */
package com.mimera.core.di

import androidx.fragment.app.Fragment
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate
import com.mimera.core.util.pinretryhandler.PinRetryHandlerViewDelegateImp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PinRetryHandlerViewDelegateDefinition : (Scope, DefinitionParameters) -> PinRetryHandlerViewDelegate {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PinRetryHandlerViewDelegate = PinRetryHandlerViewDelegateImp(
        definitionParameters.component1<Fragment>()
    )
}
