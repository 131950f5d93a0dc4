/*
 * Drives the screen shown after login: it keeps the user passed to init and, on confirm, either
 * navigates to the missing-info screen or posts a Logged finish result. It also links an extra
 * identity provider. onLoginWithClicked records the provider and hands off to the delegate.
 * onTokenReceived links the received token with the user's tokens. Errors and link outcomes become
 * an IdpResult event on changeToResultMode. init must run before confirm or token handling, and a
 * provider must be chosen before any result is published, because both fields are lateinit.
 */
package cl.reign.smu.sso.ui.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.error
import cl.reign.smu.sso.data.isError
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.extensions.hasMissingInfo
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.Event
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.success.domain.LinkFirebaseTokenUseCase
import cl.reign.smu.sso.ui.success.util.IdpResult
import cl.reign.smu.sso.ui.success.util.ResultMessage
import cl.reign.smu.sso.ui.util.ActionNavigateTo
import cl.reign.smu.sso.ui.util.Screen
import cl.reign.smu.sso.ui.util.auth.AuthViewModelDelegate
import cl.reign.smu.sso.ui.util.auth.Idp

class SuccessViewModel(
    private val linkFirebaseToken: LinkFirebaseTokenUseCase,
    private val authViewModelDelegate: AuthViewModelDelegate
) : BaseViewModel(), AuthViewModelDelegate by authViewModelDelegate {
    private val _changeToResultMode = MutableLiveData<Event<IdpResult>>()

    /**
     * Set only in onLoginWithClicked; publishResult reads it, so a result published before a
     * provider is chosen throws on the lateinit access.
     */
    private lateinit var idp: Idp

    private lateinit var user: SsoUser

    val changeToResultMode: LiveData<Event<IdpResult>> = _changeToResultMode

    /**
     * Must be called before onConfirmClicked or onTokenReceived, which both read the lateinit
     * user.
     */
    fun init(user: SsoUser) {
        this.user = user
    }

    fun onConfirmClicked() {

        if(user.hasMissingInfo) {
            navigateTo(
                ActionNavigateTo(Screen.MISSING_INFO, listOf("ARG_INFO" to user))
            )
        } else {
            _finishWithResult.postValue(SsoResult.Logged(user = user))
        }
    }

    // region Override Methods
    override fun onLoginWithClicked(idp: Idp) {
        this.idp = idp
        // The provider is stored before delegating so the result published later names it.
        authViewModelDelegate.onLoginWithClicked(idp)
    }

    override fun onIdpError() = publishResult(false, null)

    override fun onTokenReceived(token: String) {
        showLoadingWhile {
            // The linking call reuses the already logged-in user's tokens together with the
            // provider token just received.
            val tokens = AccessTokens(user.accessToken, user.idToken, user.refreshToken)
            val params = LinkFirebaseTokenUseCase.Params(tokens, token)
            val result = linkFirebaseToken(params)

            // The error is forwarded only on failure, so a successful link always reaches
            // publishResult with a null error.
            publishResult(result.isSuccess, if (result.isError) result.error else null)
        }
    }
    // endregion

    private fun publishResult(wasSuccessful: Boolean, error: Throwable?) {
        _changeToResultMode.postValue(Event(
            IdpResult(
                idp,
                wasSuccessful,
                if (!wasSuccessful) {
                    // For example, onIdpError passes (false, null); null is not
                    // AccountAlreadyLinked, so the message is GENERIC_ERROR.
                    if (error is SsoError.AccountAlreadyLinked) {
                        ResultMessage.ALREADY_TAKEN_ERROR
                    } else {
                        ResultMessage.GENERIC_ERROR
                    }
                } else {
                    ResultMessage.SUCCESS
                }
            )
        ))
    }
}
