/*
 * Builds a MyInfoPresenter that mixes a caller-supplied view with container-provided
 * collaborators: the user-info use case, UserPreferences and the Profile.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.UserPreferences
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.MyInfoContract
import com.mimera.unimarc.home.myInfo.MyInfoPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyInfoPresenterFactory : (Scope, DefinitionParameters) -> MyInfoContract.Presenter {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyInfoContract.Presenter {
        // The view must be the first definition parameter. Every other dependency is resolved from
        // the scope, so callers pass exactly one value.
        val view = parameters.elementAt<MyInfoContract.View>(0, MyInfoContract.View::class)
        return MyInfoPresenter(
            view,
            scope.get<GetUserInfoUseCase>(),
            scope.get<UserPreferences>(),
            scope.get<Profile>()
        )
    }

}
