/*
 * Builds the view-side email validator handler around the FormInput passed as the first injection
 * parameter; its result is the type EmailValidatorDelegateDefinition expects as its own parameter.
 */
package com.mimera.core.di

import com.mimera.core.util.emailvalidator.EmailValidatorHandler
import com.mimera.core.util.emailvalidator.EmailValidatorViewHandler
import com.mimera.core.util.view.FormInput
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailValidatorHandlerDefinition : (Scope, DefinitionParameters) -> EmailValidatorHandler {
    /**
     * A missing first parameter, or one that is not a FormInput, makes resolution throw.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): EmailValidatorHandler = EmailValidatorViewHandler(
        definitionParameters.component1<FormInput>()
    )
}
