/*
 * Creates the email confirmation presenter by mixing three values the caller supplies with three
 * dependencies resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.myInfo.confirmEmail.ConfirmEmailContract
import com.mimera.unimarc.home.myInfo.confirmEmail.ConfirmEmailPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmEmailPresenterDefinition : Function2<Scope, DefinitionParameters, ConfirmEmailContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfirmEmailContract.Presenter {
        // Parameters are positional: the view, then the new email, then the code. Each get() below
        // resolves by the type of the matching constructor parameter.
        val (view: ConfirmEmailContract.View, newEmail: String, code: String) = parameters

        return ConfirmEmailPresenter(
            view,
            scope.get(),
            scope.get(),
            scope.get(),
            newEmail,
            code
        )
    }
}
