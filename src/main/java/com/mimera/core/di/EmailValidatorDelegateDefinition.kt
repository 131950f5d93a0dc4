/*
 * Builds the presenter-side email validator delegate around a handler that the caller passes as an
 * injection parameter, rather than one looked up in the scope.
 */
package com.mimera.core.di

import com.mimera.core.util.emailvalidator.EmailValidatorDelegate
import com.mimera.core.util.emailvalidator.EmailValidatorHandler
import com.mimera.core.util.emailvalidator.EmailValidatorPresenterDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailValidatorDelegateDefinition : (Scope, DefinitionParameters) -> EmailValidatorDelegate {
    /**
     * component1 reads the first injection parameter, so the injection site must supply an
     * EmailValidatorHandler first or resolution throws.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): EmailValidatorDelegate = EmailValidatorPresenterDelegate(
        definitionParameters.component1<EmailValidatorHandler>()
    )
}
