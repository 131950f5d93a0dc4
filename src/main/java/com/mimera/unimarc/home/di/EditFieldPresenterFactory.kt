/*
 * Builds the edit field presenter for Koin from two caller parameters, the view and a Type, plus
 * use cases and the profile resolved from the scope. The view is also handed to the pin retry and
 * email validator delegates.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.domain.SetUserInfoUseCase
import com.mimera.core.domain.UpdateEmailConfirmationUseCase
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerPresenterDelegate
import com.mimera.core.util.emailvalidator.EmailValidatorDelegate
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.editfield.EditFieldContract
import com.mimera.unimarc.home.myInfo.editfield.EditFieldPresenter
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditFieldPresenterFactory : (Scope, DefinitionParameters) -> EditFieldContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditFieldContract.Presenter {
        // Parameter 0 is the view and parameter 1 the Type, and the view is read into a local
        // because it is used three times below.
        val view = parameters.elementAt<EditFieldContract.View>(0, EditFieldContract.View::class)
        val type = parameters.elementAt<Type>(1, Type::class)
        return EditFieldPresenter(
                view,
                type,
                scope.get<SetUserInfoUseCase>(),
                scope.get<UpdateEmailConfirmationUseCase>(),
                scope.get<Profile>(),
                scope.get<PinRetryHandlerPresenterDelegate>(null, EditFieldPinRetryParameters(view)),
                scope.get<EmailValidatorDelegate>(null, EditFieldEmailValidatorParameters(view)))
    }
}
