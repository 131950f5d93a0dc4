/*
 * Drives PIN validation and code resending for the PIN screen. Construction registers the
 * presenter with its view; subscribe starts the countdown from the current authorization, each
 * entered PIN is validated against that authorization's id, and a resend replaces the
 * authorization and restarts the timer. Loading is shown around both requests, and unsubscribe
 * disposes both use cases.
 */
package com.mimera.unicard.enterPin

import com.mimera.core.application.Result
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.data.entity.UniCardValidation
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.getError
import com.mimera.core.extensions.isApiError
import com.mimera.core.extensions.isSuccess
import com.mimera.core.extensions.toApiError
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unicard.domain.usecase.AuthorizationUseCase
import com.mimera.unicard.enterPin.domain.usecase.ValidationUseCase

class EnterPinPresenter(
    private val view: EnterPinContract.View,
    private var uniCardAuthorization: UniCardAuthorization,
    private val validationUseCase: ValidationUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val authorizationUseCase: AuthorizationUseCase,
) : EnterPinContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun pinChanged(inputValue: String) {
        view.showLoading(true)
        validationUseCase(
            ValidationUseCase.Params(
                uniCardAuthorization.authorizationId,
                UniCardValidation(
                    inputValue
                )
            )
        ){ result: Result<Unit> ->
            view.showLoading(false)
            // On success the timer is stopped before navigating away to the auth screen.
            if (result.isSuccess()) {
                view.stopTimer()
                view.goToAuth()
            }else{
                showError(result.getError())
            }
        }
    }

    private fun showError(throwable: Throwable) {
         when (getStatusCode(throwable)) {
            // Only a 409 from the API counts as a wrong code; every other status, including
            // non-API failures, gets the generic message.
            409 -> view.showInvalidCodeError()
            else -> view.showGenericError()
        }
    }

    /**
     * Non-API throwables map to 400, which falls into the generic branch; for example, a plain
     * network exception yields 400 and the generic toast.
     */
    private fun getStatusCode(throwable: Throwable) =
        if (throwable.isApiError())
            throwable.toApiError().error.statusCode
        else 400


    override fun sendNewCode() {
        analyticsTracker.logEvent(AnalyticsEvent.UNICARD_RESEND_SMS_TAPPED)
        getUniCardAuthorization()
    }

    private fun getUniCardAuthorization() {
        view.showLoading(true)
        authorizationUseCase.invoke(AuthorizationUseCase.Params()) { result: Result<UniCardAuthorization> ->
            view.showLoading(false)
            if (result.isSuccess()) {
                uniCardAuthorization = result.getData()
                // Passes forceNew as true, unlike subscribe, which uses the default false.
                view.startTimer(uniCardAuthorization.timeRemaining,true)
            } else {
                // A failed resend shows a dialog rather than a toast and keeps the previous
                // authorization.
                view.showGenericDialogError()
            }
        }
    }

    override fun subscribe() {
        view.startTimer(uniCardAuthorization.timeRemaining)
    }

    override fun viewDestroyed() {
        // Only stops the timer; pending requests are disposed separately in unsubscribe.
        view.stopTimer()
    }

    override fun unsubscribe() {
        validationUseCase.dispose()
        authorizationUseCase.dispose()
    }
}
