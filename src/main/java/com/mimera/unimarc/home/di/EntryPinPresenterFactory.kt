/*
 * Builds the entry pin presenter for Koin from four positional caller parameters and five
 * dependencies resolved from the scope. These include a pin retry delegate bound to the same view.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.resetPassword.sendpin.PinRetryHandlerPresenterDelegate
import com.mimera.core.util.safetynet.SafetyNetWrapperContract
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.domain.VerifyWithCodeUseCase
import com.mimera.unimarc.home.myInfo.entrypin.EntryPinContract
import com.mimera.unimarc.home.myInfo.entrypin.EntryPinPresenter
import com.mimera.unimarc.home.myInfo.entrypin.domain.RequestNewCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EntryPinPresenterFactory : (Scope, DefinitionParameters) -> EntryPinContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EntryPinContract.Presenter {
        // The view is kept in a local so it can go both to the presenter and to the pin retry
        // delegate's parameters.
        val view = parameters.elementAt<EntryPinContract.View>(0, EntryPinContract.View::class)
        // Parameters 1 to 3 are an Int and then two Booleans in the constructor's order. Swapping
        // the two Booleans at the call site would not be caught by their types.
        return EntryPinPresenter(
                view,
                parameters.elementAt<Int>(1, Int::class),
                parameters.elementAt<Boolean>(2, Boolean::class),
                parameters.elementAt<Boolean>(3, Boolean::class),
                scope.get<VerifyWithCodeUseCase>(),
                scope.get<RequestNewCodeUseCase>(),
                scope.get<SafetyNetWrapperContract>(),
                scope.get<Profile>(),
                scope.get<PinRetryHandlerPresenterDelegate>(null, EntryPinParametersFactory(view)))
    }
}
