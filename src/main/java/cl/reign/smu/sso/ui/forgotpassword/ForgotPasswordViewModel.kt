package cl.reign.smu.sso.ui.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.data
import cl.reign.smu.sso.data.error
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.extensions.isRutValid
import cl.reign.smu.sso.extensions.toDuration
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.Event
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import cl.reign.smu.sso.ui.forgotpassword.domain.ConfirmUseCase
import cl.reign.smu.sso.ui.forgotpassword.domain.RecoverPasswordUseCase
import cl.reign.smu.sso.ui.forgotpassword.util.Duration
import cl.reign.smu.sso.ui.forgotpassword.util.Screen
import cl.reign.smu.sso.ui.forgotpassword.util.SwitchTypeMessage
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.success.util.Message
import cl.reign.smu.sso.ui.util.ActionNavigateTo
import cl.reign.smu.sso.ui.util.Error
import cl.reign.smu.sso.ui.util.MessageDialog
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewModelDelegate
import cl.reign.smu.sso.ui.util.pindelegate.PinViewModelDelegate
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewModelDelegate
import kotlinx.coroutines.launch

/**
 * Manages business logic and data communication of Forgot Password Flow. Uses a [RecoverPasswordUseCase] to start the forgot password flow and
 * a [ConfirmUseCase] to finish it. Also, relies on [UserIconViewModelDelegate], [PasswordViewModelDelegate] and [PinViewModelDelegate]
 * to respectively, show a login user icon, manage login password data and events, and manage confirmation PIN data and events.
 * @see cl.reign.smu.sso.ui.BaseViewModel
 */
class ForgotPasswordViewModel(
        private val recoverPassword: RecoverPasswordUseCase,
        private val confirmUseCase: ConfirmUseCase,
        private val getUserInfo: GetUserInfoUseCase,
        userIconViewModelDelegate: UserIconViewModelDelegate,
        pinViewModelDelegate: PinViewModelDelegate,
        passwordDelegate: PasswordViewModelDelegate
) : BaseViewModel(),
        UserIconViewModelDelegate by userIconViewModelDelegate,
        PasswordViewModelDelegate by passwordDelegate,
        PinViewModelDelegate by pinViewModelDelegate {

    private var userInfo: SsoUser? = null

    //region Private Live Data
    private val _showUserError = MutableLiveData(false)
    private val _showLimitExceededError = MutableLiveData<Event<Duration>>()
    private val _callToSupport = MutableLiveData<Event<Boolean>>()
    private val _enableEmailButton = MutableLiveData(false)
    private val _enableSMSButton = MutableLiveData(false)
    /**
     * Starts on the main screen as a one-shot Event.
     */
    private val _navigateToScreen = MutableLiveData(Event(Screen.MAIN))
    /**
     * First: whether the switch button is visible; second: its message. The button starts hidden.
     */
    private val _showSwitchButton = MutableLiveData<Pair<Boolean, SwitchTypeMessage?>>(false to null)
    private val _isLoading = MutableLiveData(false)
    //endregion

    private var methods: List<Method> = emptyList()
    private var _rut = MutableLiveData("")
    /**
     * Mirrors the password delegate's validity directly.
     */
    val enableUpdateButton: LiveData<Boolean> = isPasswordValid()

    //region Public Live Data
    val showUserError: LiveData<Boolean> get() = _showUserError
    val enableEmailButton: LiveData<Boolean> get() = _enableEmailButton
    val enableSMSButton: LiveData<Boolean> get() = _enableSMSButton
    val showLimitExceededError: LiveData<Event<Duration>> get() = _showLimitExceededError
    val callToSupport: LiveData<Event<Boolean>> get() = _callToSupport
    val navigateToScreen: LiveData<Event<Screen>> get() = _navigateToScreen
    val showSwitchButton: LiveData<Pair<Boolean, SwitchTypeMessage?>> get() = _showSwitchButton
    val isLoading: LiveData<Boolean> get() = _isLoading
    val rut: LiveData<String> get() = _rut
    //endregion

    /**
     * Fills RUT data with received value if it is valid.
     * @param rut [String] current rut.
     */
    fun init(rut: String) {
        // An invalid RUT is ignored, so the field keeps its empty initial value.
        if (rut.isRutValid()) onRutChanged(rut)
    }

    /**
     * Reacts to user intent of changing RUT field value. Shows or hides related error depending RUT validity and enables
     * email and SMS buttons if valid.
     * @param rut [String] value.
     */
    fun onRutChanged(rut: String) {
        _showUserError.value = !rut.isRutValid()
        // Both buttons are disabled first. validateRut posts true afterwards when the RUT is
        // valid, and the later post wins.
        _enableEmailButton.postValue(false)
        _enableSMSButton.postValue(false)
        // Clears any PIN entered for a previous RUT.
        onPinChanged("")
        onUserTextChanged(rut)
        // Must be set before validateRut, which reads rut.value!! and would otherwise check the
        // previous RUT.
        _rut.value = rut
        validateRut()
    }

    /**
     * Reacts to user intent of choosing email as confirmation method.
     */
    fun onEmailClicked() {
        setType(Type.EMAIL)
    }

    /**
     * Reacts to user intent of choosing SMS as confirmation method.
     */
    fun onSmsClicked() {
        setType(Type.SMS)
    }

    /**
     * Reacts to user intent of confirming info by sending info and navigating to PIN screen if success or showing an error if fails.
     */
    fun onConfirmInfoClicked() {
        sendInfo { navigate(Screen.PIN) }
    }

    /**
     * Reacts to user intent of switching method by setting it to Email or SMS depending current type.
     */
    fun onSwitchClicked() {
        if (methods.isSwitchable()) {
            // Any selection other than EMAIL, including none, switches to EMAIL. Passing false
            // keeps the current screen.
            setType(if (selectedMethod.value?.type == Type.EMAIL) Type.SMS else Type.EMAIL, false)
        }
    }

    /**
     * Reacts to user intent of navigating to register screen.
     */
    fun onGoToRegisterClicked() {
        navigateTo(ActionNavigateTo(cl.reign.smu.sso.ui.util.Screen.REGISTER, listOf("ARG_INFO" to rut.value!!)))
    }

    /**
     * Reacts to user intent of changing PIN, jumps to password screen when the PIN is valid.
     */
    override fun onPinChanged(pin: String) {
        // Calls the delegate's two-argument overload, not this override.
        onPinChanged(pin) { navigate(Screen.PASSWORD) }
    }

    /**
     * Reacts to user intent of obtaining [value] from clipboard, jumps to password screen.
     */
    override fun onValueFromClipboard(value: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the work stops when the ViewModel is cleared.
            onValueFromClipboard(value) { navigate(Screen.PASSWORD) }
        }
    }

    /**
     * Reacts to user intent of pressing Update Password button by
     * confirming update if success navigating to success screen or
     * showing an error if fails.
     */
    fun onConfirmPasswordClicked() {
        viewModelScope.launch {
            //Loading and call API
            _showLoading.value = true
            // Throws if no PIN value has been set.
            val result = confirmUseCase(rut.value!!, password, pinValue.value!!)

            if (result.isSuccess.not()) {
                handleForgotPasswordErrors(result)
                // Loading is hidden after the error is handled. The return skips the user lookup.
                _showLoading.postValue(false)
                return@launch
            }

            // The confirmation result's data is used to fetch the user.
            val userResult = getUserInfo(result.data)
            _showLoading.postValue(false)

            if (userResult.isSuccess) {
                // Kept for onFinishClicked, which needs it after the success screen.
                userInfo = userResult.data
                navigateToSuccess(userResult.data, Message.PASSWORD_CHANGED)
            } else {
                handleError(userResult)
            }
        }
    }

    /**
     * Reacts to user intent of resending confirmation code.
     */
    override fun onRetryClicked() {
        sendInfo {}
    }

    /**
     * Returns to the host view with [SsoResult.Logged].
     */
    fun onFinishClicked() {
        // Throws unless onConfirmPasswordClicked has already fetched the user successfully.
        _finishWithResult.postValue(SsoResult.Logged(userInfo!!))
    }

    /**
     * Requests a call to support.
     */
    fun onCallClicked() {
        _callToSupport.postValue(Event(true))
    }

    /**
     * Resends confirmation code and navigates to PIN screen if success or shows an error if fails.
     */
    fun onRequestNewCodeClicked() {
        sendInfo { navigate(Screen.PIN) }
    }

    /**
     * Navigates to [screen].
     * @param screen
     */
    internal fun navigate(screen: Screen) {
        _navigateToScreen.value = Event(screen)
    }

    /**
     * Sends info using [recoverPassword] UseCase asynchronously. If success run [onSuccess] else handles error.
     * @param onSuccess
     */
    private fun sendInfo(onSuccess: () -> Unit) {
        // The type is read before launching, so a method switch during the request does not change
        // what is sent. This throws if no method has been selected yet.
        val type = selectedMethod.value!!.type
        _showLoading.value = true

        viewModelScope.launch {
            val result = recoverPassword(rut.value!!, type)
            _showLoading.postValue(false)

            if (result.isSuccess) {
                // The timer restarts only on success, so the resend countdown starts from a code
                // that was actually sent.
                resetTimer(viewModelScope)
                onSuccess()
            } else {
                handleForgotPasswordErrors(result)
            }
        }
    }

    /**
     * Sets [type] to selected method.
     * @param type
     * @param navigate whether should navigate or not.
     */
    private fun setType(type: Type, navigate: Boolean = true) {
        // When methods is empty (invalid RUT) or lacks this type, the selection stays unchanged,
        // but navigation below still happens.
        methods.find { it.type == type }?.let { setMethod(it) }
        if (methods.isSwitchable()) {
            // The message names the other method. For example, with SMS selected the button offers
            // TO_EMAIL.
            _showSwitchButton.postValue(true to if (type == Type.SMS) SwitchTypeMessage.TO_EMAIL else SwitchTypeMessage.TO_SMS)
        }
        if (navigate) navigate(Screen.CONFIRM)
    }

    /**
     * Returns true if there are more than 1 methods. False otherwise.
     */
    private fun List<Method>.isSwitchable(): Boolean = size > 1

    /**
     * Validates RUT, enables email and SMS buttons and fills the available methods if it is valid.
     */
    private fun validateRut() {
        if (rut.value!!.isRutValid()) {
            _enableEmailButton.postValue(true)
            _enableSMSButton.postValue(true)
            // Adds one method per Type value. With more than one value, isSwitchable becomes true
            // and the switch button can show.
            methods = Type.values().map { Method(it) }
            onUserTextChanged(rut.value!!, false)
        } else {
            // With an empty list, setType selects nothing and the switch button is never shown.
            methods = listOf()
        }
    }

    /**
     * Handles errors for the forgot password flow.
     * @param result [Result].
     */
    private fun handleForgotPasswordErrors(result: Result<*>) {
        when (result.error) {
            is SsoError.OtpExpired -> {
                show(MessageDialog.OTP_EXPIRED_FORGOT_PASSWORD)
                resetPin()
            }
            is SsoError.OtpError -> {
                show(MessageDialog.OTP_ERROR_FORGOT_PASSWORD)
                resetPin()
            }
            is SsoError.OtpLimitExceeded -> {
                // The cast is needed because result.error is re-read here rather than smart-cast.
                // retryAfter is converted into the Duration shown to the user.
                _showLimitExceededError.postValue(Event((result.error as SsoError.OtpLimitExceeded).retryAfter.toDuration()))
                resetPin()
                // After the limit is hit, the user returns to the method confirmation screen
                // instead of the PIN screen.
                navigate(Screen.CONFIRM)
            }
            is SsoError.CodeMismatch -> {
                resetPin()
                // Navigates back to PIN entry first, then shows the invalid-PIN error.
                navigate(Screen.PIN)
                show(Error.INVALID_PIN)
            }
            else -> handleError(result)
        }
    }
}
