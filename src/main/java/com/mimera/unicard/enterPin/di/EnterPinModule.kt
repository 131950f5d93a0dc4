/*
 * Registers Koin factories for the PIN entry screen: the presenter receives its view and
 * authorization as call-time parameters and resolves its three other dependencies from the graph.
 */
package com.mimera.unicard.enterPin.di

import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.unicard.enterPin.EnterPinContract
import com.mimera.unicard.enterPin.EnterPinPresenter
import com.mimera.unicard.enterPin.domain.usecase.ValidationUseCase
import org.koin.dsl.module

val enterPinModule = module {
    factory<EnterPinContract.Presenter> { (view: EnterPinContract.View, authorization: UniCardAuthorization) ->
        EnterPinPresenter(
            view,
            authorization,
            get(),
            get(),
            get()
        )
    }

    factory { ValidationUseCase(get()) }
}
