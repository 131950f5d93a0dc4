/*
 * Holds the alert's state. init turns the day count into a message pair and stores the password
 * and tokens that both button actions need later. Updating now opens the form with those values,
 * while updating later fetches user info and finishes with a logged-in result.
 */
package cl.reign.smu.sso.ui.updatepassword.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.data
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.util.ActionNavigateTo
import cl.reign.smu.sso.ui.util.Error
import cl.reign.smu.sso.ui.util.Screen

internal class UpdatePasswordAlertViewModel(private val getUserInfo: GetUserInfoUseCase) : BaseViewModel() {

    private val _remainingMessage = MutableLiveData<Pair<RemainingMessage, Int>>()
    val remainingMessage: LiveData<Pair<RemainingMessage, Int>> get() = _remainingMessage

    /**
     * Set only by init, so calling either click handler before init throws.
     */
    private lateinit var oldPassword: String

    private lateinit var accessTokens: AccessTokens

    fun init(days: Int, oldPassword: String, tokens: AccessTokens) {
        // Positive counts give MANY, so 3 becomes (MANY, 3); zero or negative counts give ONE, so
        // 0 becomes (ONE, 0).
        _remainingMessage.postValue(
            days.takeIf { it > 0 }?.let { Pair(RemainingMessage.MANY, it) }
                ?: Pair(RemainingMessage.ONE, days)
        )
        this.oldPassword = oldPassword
        this.accessTokens = tokens
    }

    fun onUpdateNowClicked() {
        navigateTo(
            ActionNavigateTo(
                Screen.UPDATE_PASSWORD_FORM,
                listOf(Pair(UpdatePasswordAlertFragment.ARG_OLD_PASSWORD, oldPassword), Pair(UpdatePasswordAlertFragment.ARG_TOKENS, accessTokens))
            )
        )
    }

    fun onUpdateLaterClicked() {
        showLoadingWhile {
            val result = getUserInfo(accessTokens)
            // On failure the flow stays on the alert and shows a generic error.
            if (result.isSuccess) {
                _finishWithResult.postValue(SsoResult.Logged(result.data))
            } else {
                show(Error.GENERIC)
            }
        }
    }
}
