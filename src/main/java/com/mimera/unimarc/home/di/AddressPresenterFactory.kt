/*
 * Builds the address screen presenter for Koin. The view comes from the caller's definition
 * parameters, while the place predictions use case, the user info use case and the profile are
 * resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.domain.GetPlacePredictionsUseCase
import com.mimera.core.domain.SetUserInfoUseCase
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.address.AddressContract
import com.mimera.unimarc.home.myInfo.address.AddressPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressPresenterFactory : (Scope, DefinitionParameters) -> AddressContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressContract.Presenter {
        // The caller must pass the AddressContract.View as definition parameter 0, since nothing
        // else supplies it.
        return AddressPresenter(
                parameters.elementAt<AddressContract.View>(0, AddressContract.View::class),
                scope.get<GetPlacePredictionsUseCase>(),
                scope.get<SetUserInfoUseCase>(),
                scope.get<Profile>())
    }
}
