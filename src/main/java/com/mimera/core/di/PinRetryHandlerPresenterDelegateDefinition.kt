/*
 * Resolves PinRetryHandlerPresenterDelegate by wrapping a view delegate supplied by the caller in
 * a PinRetryHandlerPresenterDelegateImp, so the presenter side stays tied to that one view.
 */
package com.mimera.core.di

import com.mimera.core.resetPassword.sendpin.PinRetryHandlerPresenterDelegate
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate
import com.mimera.core.util.pinretryhandler.PinRetryHandlerPresenterDelegateImp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PinRetryHandlerPresenterDelegateDefinition : Function2<Scope, DefinitionParameters, PinRetryHandlerPresenterDelegate> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PinRetryHandlerPresenterDelegate {
        // Callers must pass a PinRetryHandlerViewDelegate as the first definition parameter;
        // nothing else is read from the parameters or the scope.
        val delegate = parameters.elementAt<PinRetryHandlerViewDelegate>(0, PinRetryHandlerViewDelegate::class)
        return PinRetryHandlerPresenterDelegateImp(delegate)
    }
}
