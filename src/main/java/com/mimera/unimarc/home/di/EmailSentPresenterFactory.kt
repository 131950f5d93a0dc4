/*
 * Creates the email sent presenter for Koin. Its only dependency is the view passed as the first
 * definition parameter, and nothing is resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.myInfo.emailsent.EmailSentContract
import com.mimera.unimarc.home.myInfo.emailsent.EmailSentPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailSentPresenterFactory : (Scope, DefinitionParameters) -> EmailSentContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EmailSentContract.Presenter {
        return EmailSentPresenter(
                parameters.elementAt<EmailSentContract.View>(0, EmailSentContract.View::class))
    }
}
