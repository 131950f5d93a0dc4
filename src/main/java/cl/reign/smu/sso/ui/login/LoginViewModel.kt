/*
 * Drives a login screen: the user field must pass isRutValid and the password must be non-empty
 * before the submit button is enabled. Login runs either with credentials through submit or with a
 * token handed over by the auth delegate through onTokenReceived. Both paths hide the loader and
 * route failures through the private Result extension, which maps SsoError kinds to dialogs. On
 * success, user info is fetched and the flow either navigates onward or posts a Logged result.
 * Only the credential path sets oldPassword, so only it can reach the password-update screens.
 */
package cl.reign.smu.sso.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.data
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.error
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.extensions.hasMissingInfo
import cl.reign.smu.sso.extensions.isRutValid
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.Event
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.domain.LoginUseCase
import cl.reign.smu.sso.ui.login.domain.LoginWithFirebaseUseCase
import cl.reign.smu.sso.ui.util.ActionNavigateTo
import cl.reign.smu.sso.ui.util.Error
import cl.reign.smu.sso.ui.util.MessageDialog
import cl.reign.smu.sso.ui.util.Screen
import cl.reign.smu.sso.ui.util.auth.AuthViewModelDelegate
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewModelDelegate
import java.io.Serializable
import kotlinx.coroutines.launch

internal class LoginViewModel(
    private val login: LoginUseCase,
    private val loginWithFirebase: LoginWithFirebaseUseCase,
    private val getUserInfo: GetUserInfoUseCase,
    userIconViewModelDelegate: UserIconViewModelDelegate,
    authViewModelDelegate: AuthViewModelDelegate
) : BaseViewModel(),
UserIconViewModelDelegate by userIconViewModelDelegate,
AuthViewModelDelegate by authViewModelDelegate {

    private val _enableButton = MutableLiveData(false)
    val enableButton: LiveData<Boolean>
        get() = _enableButton

    private val _showUserError = MutableLiveData(false)
    val showUserError: LiveData<Boolean>
        get() = _showUserError

    /**
     * Starts as null rather than false, so validate keeps the button disabled until
     * onPasswordChanged has run at least once.
     */
    private val _showPasswordError = MutableLiveData<Boolean>(null)

    private val _showRegisterWithMessage = MutableLiveData<Event<Boolean>>(Event(false))
    val showRegisterWithMessage: LiveData<Event<Boolean>> get() = _showRegisterWithMessage

    private var _user: String = ""
    private var _rut: MutableLiveData<String> = MutableLiveData("")

    val rut: LiveData<String> get() = _rut

    /**
     * Set only after a successful credential login and cleared on token login; getUserInfo checks
     * it before opening password-update screens, and createArgs requires it.
     */
    private var oldPassword: String? = null
    /**
     * Counts InvalidCredentials failures since the user text last changed.
     */
    private var attempts = 0

    /**
     * An invalid user leaves the field, _user and button state untouched.
     */
    fun init(user: String) {
        if (user.isRutValid()) {
            _rut.postValue(user)
            onUserChanged(user)
        }
    }

    fun submit(user: String, password: String) {
        _user = user
        // Invalid input skips the network call; validate only refreshes the button state.
        if (user.isRutValid() && password.isNotEmpty()) {
            viewModelScope.launch {
                _showLoading.postValue(true)
                val result = login(user, password)
                result.onSuccess { tokens ->
                    oldPassword = password
                    getUserInfo(tokens)
                }
            }
        } else {
            validate()
        }
    }

    fun onUserChanged(user: String) {
        _user = user
        // Uses value, not postValue, so the flag is set before validate reads _user.
        _showUserError.value = !user.isRutValid()
        onUserTextChanged(user)
        validate()
        // Changing the user restarts the failure count, so the limit applies per entered user.
        if (attempts > 0) {
            attempts = 0
        }
    }

    fun onPasswordChanged(password: String) {
        _showPasswordError.value = password.isEmpty()
        validate()
    }

    fun onRegisterWithClicked() {
        _showRegisterWithMessage.postValue(Event(true))
    }

    fun onForgotPasswordClicked() {
        navigateTo(ActionNavigateTo(Screen.FORGOT_PASSWORD, packageUserIfValid()))
    }

    fun onRegisterClicked() {
        navigateTo(ActionNavigateTo(Screen.REGISTER, packageUserIfValid()))
    }

    /**
     * Yields an ARG_INFO pair only for a valid user, otherwise an empty argument list.
     */
    private fun packageUserIfValid() = if (_user.isRutValid()) {
        listOf("ARG_INFO" to _user)
    } else listOf()

    override fun onTokenReceived(token: String) {
        // Clearing it makes getUserInfo skip the password-update screens for this token login.
        oldPassword = null
        viewModelScope.launch {
            _showLoading.postValue(true)
            val result = loginWithFirebase(token)
            // Overrides the default error mapping, so token failures never change attempts.
            result.onSuccess(
                onError = { error ->
                    if (error is SsoError.AccountNotLinked) {
                        show(MessageDialog.ACCOUNT_NOT_LINKED)
                    } else {
                        show(Error.GENERIC)
                    }
                }
            ) { tokens ->
                getUserInfo(tokens)
            }
        }
    }

    override fun onIdpError() {
        show(Error.GENERIC)
    }

    private suspend fun getUserInfo(tokens: AccessTokens) {
        getUserInfo.invoke(tokens).onSuccess { user ->
            if (user.hasMissingInfo) {
                navigateTo(ActionNavigateTo(Screen.MISSING_INFO, listOf("ARG_INFO" to user)))
            } else {
                // Example: remainingDays -2 opens UPDATE_PASSWORD_REQUIRED, while 0 or 5 opens
                // UPDATE_PASSWORD_ALERT.
                if (tokens.remainingDays != null && oldPassword != null) {
                    navigateTo(
                        ActionNavigateTo(
                            if (tokens.remainingDays!! < 0)
                                Screen.UPDATE_PASSWORD_REQUIRED
                            else
                                Screen.UPDATE_PASSWORD_ALERT,
                            createArgs(tokens)
                        )
                    )
                } else {
                    _finishWithResult.postValue(SsoResult.Logged(user))
                }
            }
        }
    }

    /**
     * Both !! rely on the non-null check made just before in getUserInfo.
     */
    private fun createArgs(tokens: AccessTokens): List<Pair<String, Serializable>> = listOf(
        "remaining_days" to tokens.remainingDays!!,
        "tokens" to tokens,
        "old_password" to oldPassword!!
    )

    private fun validate() {
        // Example: a valid user with a password never typed gives null == false, which is false,
        // so the button stays disabled.
        _enableButton.postValue(_user.isRutValid() && _showPasswordError.value == false)
    }

    // Hides the loader, then runs block with the data or onError with the failure
    private suspend fun <In> Result<In>.onSuccess(
        onError: (Throwable) -> Unit = {
            when (it) {
                is SsoError.UserNotRegistered -> show(MessageDialog.USER_NOT_FOUND)
                is SsoError.InvalidCredentials -> {
                    attempts += 1
                    // Example: the third consecutive failure gives 3 >= 3 and shows the
                    // max-attempts dialog, as does every further failure until the user changes.
                    if (attempts >= MAX_ATTEMPTS) {
                        show(MessageDialog.INVALID_CREDENTIALS_MAX_ATTEMPTS)
                    } else {
                        show(Error.INVALID_CREDENTIALS)
                    }
                }
                else -> show(Error.GENERIC)
            }
        },
        block: suspend (In) -> Unit
    ) {
        // The loader is hidden before either branch, so getUserInfo runs in block without it.
        _showLoading.postValue(false)
        if (isSuccess) {
            block(data)
        } else {
            onError(error)
        }
    }

    companion object {
        /**
         * Number of invalid-credential failures at which the max-attempts dialog replaces the
         * plain error.
         */
        private const val MAX_ATTEMPTS = 3
    }
}
