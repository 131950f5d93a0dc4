/*
 * Drives the email confirmation screen: subscribe sends the key to the email update use case and
 * records whether it succeeded, and onSubmit reads that flag to either navigate away or request a
 * fresh confirmation email for the new address. The shared profile object is changed in place
 * before the screen returns to profile editing.
 */
package com.mimera.unimarc.home.myInfo.confirmEmail

import com.mimera.core.domain.UpdateEmailConfirmationUseCase
import com.mimera.core.domain.UpdateEmailUseCase
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.editfield.util.Type

class ConfirmEmailPresenter(
    private val view: ConfirmEmailContract.View,
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val updateEmailConfirmationUseCase: UpdateEmailConfirmationUseCase,
    private var profile: Profile,
    private val key: String,
    email: String
): ConfirmEmailContract.Presenter {

    private var wasSuccessful = false
    private var newEmail = ""
    private var isInitial = true

    init {
        view.setPresenter(this)
        // When the profile email is not yet validated, a successful submit goes home instead of
        // back to profile editing.
        isInitial = !profile.emailValidated
        newEmail = email
    }

    override fun onSubmit() {
        // Only the success callback in subscribe sets this flag, so submitting before that
        // callback runs, or after a failure, sends another confirmation request.
        if (wasSuccessful){
            if (isInitial) view.goToHome() else{
                profile.email = newEmail
                profile.isError = false
                profile.currentType = Type.EMAIL
                view.goToEditProfile()
            }
        } else {
            view.showLoading(true)
            updateEmailConfirmationUseCase(UpdateEmailConfirmationUseCase.Params(email = newEmail)) {
                view.showLoading(false)
                if (isSuccess()) view.goToEmailSent() else  {
                    profile.currentType = Type.EMAIL
                    profile.isError = true
                    view.goToEditProfile()
                }
            }
        }
    }

    override fun subscribe() {
        // A blank key, including one made only of spaces, skips the request and shows failure at
        // once.
        if (key.isNotBlank()){
            view.showLoading(true)
            updateEmailUseCase(UpdateEmailUseCase.Params(key = key)) {
                view.showLoading(false)
                if (isSuccess()) {
                    wasSuccessful = true
                    view.showSuccess()
                } else {
                    view.showFailure()
                }
            }
        } else view.showFailure()
    }

    override fun unsubscribe() {
        updateEmailConfirmationUseCase.dispose()
        updateEmailUseCase.dispose()
    }
}
