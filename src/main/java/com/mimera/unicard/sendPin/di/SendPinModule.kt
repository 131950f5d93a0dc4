/*
 * Koin wiring for the send-PIN presenter.
 */
package com.mimera.unicard.sendPin.di

import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unicard.domain.usecase.AuthorizationUseCase
import com.mimera.unicard.sendPin.SendPinContract
import com.mimera.unicard.sendPin.SendPinPresenter
import org.koin.dsl.module

val sendPinModule = module {
    // A factory builds a new presenter on every request. The view and options must be supplied as
    // parameters in this order, while the use case and tracker come from the graph.
    factory { (view: SendPinContract.View, unicardOptions: UnicardOptions) ->
        SendPinPresenter(
            view = view,
            authorizationUseCase = get(),
            analyticsTracker = get(),
            unicardOptions = unicardOptions
        ) as SendPinContract.Presenter
    }
}
