/*
 * Collects an old password and access tokens, then submits them with the new password held by the
 * password delegate to the update-password use case. The submit flag comes from the delegate's
 * validity check, so the delegate owns both the new password and its rules. init must run before
 * onSubmitClicked. A successful response navigates to the success screen with the returned user,
 * and any other response shows a generic error.
 */
package cl.reign.smu.sso.ui.updatepassword

import androidx.lifecycle.LiveData
import cl.reign.smu.sso.data.getData
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.success.util.Message
import cl.reign.smu.sso.ui.updatepassword.domain.UpdatePasswordUseCase
import cl.reign.smu.sso.ui.util.Error
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewModelDelegate

class UpdatePasswordFormViewModel constructor(
    passwordViewModelDelegate: PasswordViewModelDelegate,
    private val updatePassword: UpdatePasswordUseCase
) : BaseViewModel(), PasswordViewModelDelegate by passwordViewModelDelegate {

    private lateinit var oldPassword: String
    private lateinit var accessTokens: AccessTokens
    /**
     * Built once at construction from the delegate, so the fragment and onSubmitClicked read the
     * same validity source.
     */
    val enableSubmitButton: LiveData<Boolean> = isPasswordValid()

    fun init(oldPassword: String, tokens: AccessTokens) {
        this.oldPassword = oldPassword
        this.accessTokens = tokens
    }

    fun onSubmitClicked() {
        // A null value, meaning nothing has been emitted yet, is treated like false, so submitting
        // is refused until validity is known to be true.
        if (enableSubmitButton.value != true) {
            return
        }

        // This block reads the lateinit fields, so calling it before init throws
        // UninitializedPropertyAccessException.
        showLoadingWhile {
            val response = updatePassword(
                UpdatePasswordUseCase.Params(
                    accessTokens, oldPassword, password
                )
            )
            if (response.isSuccess()) {
                navigateToSuccess(
                    ssoUser = response.getData(), message = Message.PASSWORD_CHANGED
                )
            } else {
                show(Error.GENERIC)
            }
        }
    }
}
