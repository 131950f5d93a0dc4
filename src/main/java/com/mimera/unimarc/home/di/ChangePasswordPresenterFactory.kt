/*
 * Builds the change password presenter for Koin. The view comes from the caller's first definition
 * parameter, and the change password use case, the profile and the SafetyNet wrapper are resolved
 * from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.util.safetynet.SafetyNetWrapperContract
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.domain.ChangePasswordUseCase
import com.mimera.unimarc.home.myInfo.changepassword.ChangePasswordContract
import com.mimera.unimarc.home.myInfo.changepassword.ChangePasswordPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordPresenterFactory : (Scope, DefinitionParameters) -> ChangePasswordContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangePasswordContract.Presenter {
        // Arguments follow the constructor's order: view, use case, profile, then the SafetyNet
        // wrapper, so reordering them here must match the presenter.
        return ChangePasswordPresenter(
                parameters.elementAt<ChangePasswordContract.View>(0, ChangePasswordContract.View::class),
                scope.get<ChangePasswordUseCase>(),
                scope.get<Profile>(),
                scope.get<SafetyNetWrapperContract>())
    }
}
