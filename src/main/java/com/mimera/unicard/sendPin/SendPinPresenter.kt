/*
 * Runs the send-PIN screen on behalf of its view. The presenter registers itself with the view at
 * construction, and subscribe fills in the title from the auth status and either the phone number
 * or a no-phone message. submitClicked calls the authorization use case and locks the UI until its
 * callback either moves on to PIN entry or shows the error view. unsubscribe disposes the use
 * case.
 */
package com.mimera.unicard.sendPin

import com.mimera.core.data.entity.AuthStatus
import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unicard.domain.usecase.AuthorizationUseCase

class SendPinPresenter(
    private val view: SendPinContract.View,
    private val authorizationUseCase: AuthorizationUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val unicardOptions: UnicardOptions
) : SendPinContract.Presenter {

    init {
        with(view) {
            setPresenter(this@SendPinPresenter)
        }
    }

    override fun subscribe() {
        setTitle()

        setPhoneNumber()
    }

    private fun setTitle() {
        with(view) {
            // Only the two no-auth statuses are accepted; any other status throws, so the
            // presenter must be built with one of them.
            when (unicardOptions.authStatus) {
                AuthStatus.NO_AUTH -> setTitleToNoAuth()
                AuthStatus.NO_AUTH_CHANGE_PHONE -> setTitleToChangedPhone()
                else -> throw IllegalStateException("Invalid AuthStatus")
            }
        }
    }

    private fun setPhoneNumber() {
        unicardOptions.phoneObfuscated?.let(view::setPhoneNumber)
            ?: view.showNoPhoneMessage()
    }

    override fun backClicked() {
        analyticsTracker.logEvent(AnalyticsEvent.UNICARD_PHONE_CONFIRM_BACK_TAPPED)
    }

    override fun supportNumberClicked() {
        view.goCallSupport()
    }

    override fun submitClicked() {
        getUniCardAuthorization()
    }

    private fun getUniCardAuthorization(){
        view.enableSubmitBtn(false)
        view.showLoading(true)

        // The callback runs with the Result as its receiver
        authorizationUseCase.invoke(AuthorizationUseCase.Params()) {
            // The button and loader are restored before branching, so both success and failure
            // leave the UI usable.
            view.enableSubmitBtn(true)
            view.showLoading(false)
            when{
                isSuccess() -> {
                    view.showErrorView(false)
                    // getData() is the successful Result's payload, passed on to the PIN entry
                    // step.
                    view.goToEnterPin(getData())
                }
                else -> view.showErrorView(true)
            }
        }

    }

    override fun noPhoneMessageClicked(positiveBtn: Boolean?) {
        // positiveBtn is nullable, so null is treated like a negative choice and leads home.
        if (positiveBtn == true) {
            analyticsTracker.logEvent(AnalyticsEvent.UNICARD_CALL_TAPPED)

            view.goCallSupport()
        }
        else {
            analyticsTracker.logEvent(AnalyticsEvent.UNICARD_CALL_CANCEL_TAPPED)

            view.goToHome()
        }
    }

    override fun unsubscribe() {
        authorizationUseCase.dispose()
    }

}
