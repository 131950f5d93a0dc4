/*
 * Drives PIN entry for verifying a phone number or email. A submitted code goes to the
 * verification use case: success updates the shared profile and navigates on, and failure shows an
 * error code. Requesting a new code first runs the reCAPTCHA check, then the request use case. It
 * restarts the view's timer on success and passes failures to the delegated retry handler.
 */
package com.mimera.unimarc.home.myInfo.entrypin

import com.mimera.core.application.Result
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.getError
import com.mimera.core.extensions.isApiError
import com.mimera.core.extensions.isSuccess
import com.mimera.core.extensions.toApiError
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerPresenterDelegate
import com.mimera.core.util.safetynet.SafetyNetWrapperContract
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.domain.VerifyWithCodeUseCase
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import com.mimera.unimarc.home.myInfo.entrypin.domain.RequestNewCodeUseCase

/**
 * Kotlin's by delegation supplies validateError from pinRetryHandlerPresenter.
 */
class EntryPinPresenter(view: EntryPinContract.View,
                        private val time: Int,
                        private val isPhone: Boolean,
                        private val showSuccess: Boolean,
                        private val verifyWithCode: VerifyWithCodeUseCase,
                        private val requestNewCodeUseCase: RequestNewCodeUseCase,
                        private val safetyNet: SafetyNetWrapperContract,
                        private val profile: Profile,
                        pinRetryHandlerPresenter: PinRetryHandlerPresenterDelegate) : EntryPinContract.Presenter, PinRetryHandlerPresenterDelegate by pinRetryHandlerPresenter {
    private val view: EntryPinContract.View

    /**
     * Registers with the view during construction, so the view has its presenter as soon as this
     * object exists.
     */
    init {
        this.view = view
        view.setPresenter(this)
    }

    override fun subscribe() {
        view.startTimer(time)
    }

    /**
     * API errors show their own status code, and any other throwable is shown as 400.
     */
    private fun handleError(error: Throwable) {
        if (error.isApiError())
            view.showError(error.toApiError().error.statusCode)
        else view.showError(400)
    }

    override fun onCodeSubmit(code: String) {
        view.showLoading(true)
        verifyWithCode(VerifyWithCodeUseCase.Params(code, isPhone)) {
            view.showLoading(false)
            // Success copies the phone from the result into the profile, clears its error flag and
            // records the verified type, then showSuccess picks the success screen or the profile
            // editor.
            if (isSuccess) {
                view.stopTimer()
                profile.phone = getData().phone
                profile.isError = false
                profile.currentType = if (isPhone) Type.PHONE else Type.EMAIL
                if (showSuccess)
                    view.goToSuccessScreen()
                else view.goToProfileEditor()
            } else {
                handleError(getError())
            }
        }

    }

    override fun sendNewCode() {
        requestNewPin()
    }

    private fun requestNewPin() {
        view.showLoading(true)
        safetyNet.verifyWithRecaptcha { responseToken ->
            requestNewCodeUseCase(isPhone) {
                view.showLoading(false)
                if (isSuccess) view.startTimer(30000, true)
                else validateError(this as Result.Error)
            }
        }

    }

    override fun unsubscribe() {}

}
