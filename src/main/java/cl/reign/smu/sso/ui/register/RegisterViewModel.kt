/*
 * Drives a multi-step sign-up form and the PIN confirmation that follows it. Each InputType has
 * its own LiveData state, and the text-change handlers fill it by running that type's validations.
 * Mediators recompute whether Next and Finish may be pressed whenever the current step or an input
 * changes. Next calls tryRegister before moving forward one step, and Finish calls register and
 * then switches to the PIN screen. A valid PIN calls registerConfirm and then getUserInfo before
 * success is shown, and every failed call goes through verifyError.
 */
package cl.reign.smu.sso.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.data
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.error
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.extensions.isRutValid
import cl.reign.smu.sso.extensions.prepareToValidateConfirmation
import cl.reign.smu.sso.extensions.toDuration
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.Event
import cl.reign.smu.sso.ui.forgotpassword.util.Duration
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.register.data.entities.Legal
import cl.reign.smu.sso.ui.register.domain.GetTosUseCase
import cl.reign.smu.sso.ui.register.domain.RegisterConfirmUseCase
import cl.reign.smu.sso.ui.register.domain.RegisterRetryUseCase
import cl.reign.smu.sso.ui.register.domain.RegisterUseCase
import cl.reign.smu.sso.ui.register.domain.TryRegisterUseCase
import cl.reign.smu.sso.ui.register.util.InputState
import cl.reign.smu.sso.ui.register.util.InputType
import cl.reign.smu.sso.ui.register.util.InputType.EMAIL
import cl.reign.smu.sso.ui.register.util.InputType.EMAIL_CONFIRMATION
import cl.reign.smu.sso.ui.register.util.InputType.LAST_NAMES
import cl.reign.smu.sso.ui.register.util.InputType.NAME
import cl.reign.smu.sso.ui.register.util.InputType.PHONE
import cl.reign.smu.sso.ui.register.util.InputType.RUT
import cl.reign.smu.sso.ui.register.util.Screen
import cl.reign.smu.sso.ui.register.util.Step
import cl.reign.smu.sso.ui.success.util.Message
import cl.reign.smu.sso.ui.util.ActionNavigateTo
import cl.reign.smu.sso.ui.util.MessageDialog
import cl.reign.smu.sso.ui.util.Screen.LOGIN
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewModelDelegate
import cl.reign.smu.sso.ui.util.pindelegate.PinViewModelDelegate

import kotlinx.coroutines.launch

/**
 * Password and PIN members are forwarded to the injected delegates, while onRetryClicked,
 * onValueFromClipboard and onPinChanged are overridden here to add the register calls. formatId is
 * used only to fetch the terms of service during construction.
 */
internal class RegisterViewModel(
    private val tryRegister: TryRegisterUseCase,
    private val register: RegisterUseCase,
    private val registerConfirm: RegisterConfirmUseCase,
    private val registerRetry: RegisterRetryUseCase,
    private val getUserInfo: GetUserInfoUseCase,
    private val formatId: String,
    passwordViewModelDelegate: PasswordViewModelDelegate,
    pinViewModelDelegate: PinViewModelDelegate,
    getTosUseCase: GetTosUseCase
) : BaseViewModel(),
    PasswordViewModelDelegate by passwordViewModelDelegate,
    PinViewModelDelegate by pinViewModelDelegate {

    /**
     * Starts on INFO_STEPS, so an observer receives a navigation event as soon as it subscribes.
     */
    private val _navigateToScreen = MutableLiveData(Event(Screen.INFO_STEPS))
    /**
     * The list holds every Step in declaration order, and _selectedStep indexes into it, so list
     * positions and ordinals must stay equal.
     */
    private val _steps = MutableLiveData(Step.values().toList())
    private val _showLimitExceededError = MutableLiveData<Event<Duration>>()
    /**
     * Holds an index rather than a Step, and the mediators below compare it with Step ordinals.
     */
    private val _selectedStep = MutableLiveData(Step.PERSONAL_INFO.ordinal)

    // Inputs that must be valid before leaving each step
    private val stepsValidations = hashMapOf<Step, List<InputType>>(
        Step.PERSONAL_INFO to listOf(RUT, NAME, LAST_NAMES),
        Step.CONTACT_INFO to listOf(EMAIL, EMAIL_CONFIRMATION, PHONE),
        Step.PASSWORD to listOf()
    )
    /**
     * Holds one state per InputType, each starting with empty text and no error. getState,
     * getFormValue and validateEnableButton rely on every key being present, hence their !!.
     */
    private val inputStates = hashMapOf<InputType, MutableLiveData<InputState>>().also {
        InputType.values().forEach { type ->
            it[type] = MutableLiveData(InputState("", null))
        }
    }
    /**
     * Must come after inputStates and stepsValidations, since it iterates inputStates while being
     * built. It recomputes on a step change and on any input change, including inputs that are not
     * on the current step.
     */
    private val _enableButton = MediatorLiveData<Boolean>().also { data ->
        data.addSource(_selectedStep) {
            validateEnableButton(data)
        }
        inputStates.values.forEach { mutableLiveData ->
            data.addSource(mutableLiveData) {
                validateEnableButton(data)
            }
        }
    }
    val navigateToScreen: LiveData<Event<Screen>>
        get() = _navigateToScreen
    val steps: LiveData<List<Step>>
        get() = _steps
    val selectedStep: LiveData<Int>
        get() = _selectedStep
    val enableButton: LiveData<Boolean>
        get() = _enableButton
    /**
     * Each read builds a new mediator with its own passwordValid flag, which stays false until
     * isPasswordValid emits.
     */
    val enableFinishButton: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().also { enableFinishButton ->
            var passwordValid = false
            enableFinishButton.addSource(_tosAccepted) {
                validateFinishButton(passwordValid, enableFinishButton, _tosAccepted.value)
            }
            enableFinishButton.addSource(isPasswordValid()) {
                passwordValid = it
                validateFinishButton(passwordValid, enableFinishButton, _tosAccepted.value)
            }
        }

    private fun validateFinishButton(
        passwordValid: Boolean,
        enableFinishButton: MediatorLiveData<Boolean>,
        it: Boolean?
    ) {
        // A null terms flag counts as not accepted: for example, passwordValid true with null
        // gives false.
        enableFinishButton.value = passwordValid && it == true
    }

    private val _showFinishButton =
        MediatorLiveData<Boolean>().also { data ->
            data.addSource(_selectedStep) {
                // Finish replaces Next only on the PASSWORD step.
                data.value = _selectedStep.value == Step.PASSWORD.ordinal
            }
        }
    private val _tosAccepted = MutableLiveData(false)
    val showFinishButton: LiveData<Boolean>
        get() = _showFinishButton
    val rutInputState: LiveData<InputState>
        get() = getState(RUT)
    val nameInputState: LiveData<InputState>
        get() = getState(NAME)
    val lastNameInputState: LiveData<InputState>
        get() = getState(LAST_NAMES)
    val emailInputState: LiveData<InputState>
        get() = getState(EMAIL)
    val emailConfirmationInputState: LiveData<InputState>
        get() = getState(EMAIL_CONFIRMATION)
    val phoneInputState: LiveData<InputState>
        get() = getState(PHONE)
    private var user: SsoUser? = null
    private var tos: List<Legal> = listOf()
    private val _showTos = MutableLiveData<Event<List<Legal>>>()
    val showTos: LiveData<Event<List<Legal>>>
        get() = _showTos
    val showLimitExceededError: LiveData<Event<Duration>>
        get() = _showLimitExceededError
    /**
     * Starts true so the labels show before the step first emits, then stays true only on
     * PERSONAL_INFO.
     */
    val showLoginLabels = MediatorLiveData<Boolean>().also { data ->
        data.value = true
        data.addSource(_selectedStep) {
            data.value = _selectedStep.value == Step.PERSONAL_INFO.ordinal
        }
    }

    init {
        // If the terms fail to load, or have not arrived yet, tos stays empty and onTosShowClicked
        // emits an empty list.
        viewModelScope.launch {
            val result = getTosUseCase(formatId)
            if (result.isSuccess) {
                tos = result.data
            }
        }
    }

    fun init(rut: String) {
        // Prefills the RUT only when it passes isRutValid; otherwise the field keeps its empty
        // initial state.
        if (rut.isRutValid()) {
            onRutChanged(rut)
        }
    }

    fun onNextClicked() {
        // getFormValue returns null for empty text, so the RUT must be non-empty to get past the
        // !!. Email and phone may still be null on the first step.
        if (enableButton.value != true) return
        val rut = getFormValue(RUT)!!
        val email = getFormValue(EMAIL)
        val phone = getFormValue(PHONE)
        // With steps PERSONAL_INFO, CONTACT_INFO and PASSWORD, indices 0 and 1 call tryRegister
        // and move forward on success. Index 2 does nothing here, because Finish handles that
        // step.
        if (selectedStep.value!! != steps.value!!.size - 1) {
            showLoadingWhile {
                val result = tryRegister(rut, email, phone)
                if (result.isSuccess) {
                    _selectedStep.postValue(selectedStep.value!! + 1)
                } else {
                    verifyError(result)
                }
            }
        }
    }

    fun onBackClicked() {
        // Index 0 is the lower bound, so Back on the first step changes nothing.
        if (selectedStep.value!! > 0) {
            _selectedStep.postValue(selectedStep.value!! - 1)
        }
    }

    fun onRutChanged(value: String) = onInputChanged(value, RUT)

    private fun onInputChanged(value: String, type: InputType, toValidate: String = value) {
        // Only the first failing validation's text is shown, and the input counts as valid only
        // when no validation fails. toValidate lets the checked string differ from the shown one.
        val error = type.validations.firstOrNull {
            !it.validate(toValidate)
        }
        inputStates[type]!!.value = InputState(value, error?.text, error == null)
    }

    fun onNameChanged(value: String) = onInputChanged(value, NAME)

    fun onLastNamesChanged(value: String) = onInputChanged(value, LAST_NAMES)

    fun onEmailChanged(value: String) {
        onInputChanged(value, EMAIL)
        val confirmation = getFormValue(EMAIL_CONFIRMATION)
        // Re-checks a non-empty confirmation against the new email, so its mismatch error stays
        // current.
        if (!confirmation.isNullOrEmpty()) {
            onEmailConfirmationChanged(confirmation)
        }
    }

    fun onEmailConfirmationChanged(value: String) {
        // The displayed text stays as value, while the validations run on the string built from it
        // and the current email, with an empty string when no email has been entered.
        onInputChanged(value, EMAIL_CONFIRMATION, value.prepareToValidateConfirmation(getFormValue(EMAIL) ?: ""))
    }

    fun onPhoneChanged(value: String) = onInputChanged(value, PHONE)

    fun onTosChanged(value: Boolean) {
        _tosAccepted.value = value
    }

    fun onTosShowClicked() {
        _showTos.postValue(Event(tos))
    }

    fun onRegisterClicked() {
        // Every field is read with !!, so all five must be non-empty; password comes from the
        // password delegate.
        val rut = getFormValue(RUT)!!
        val email = getFormValue(EMAIL)!!
        val phone = getFormValue(PHONE)!!
        val name = getFormValue(NAME)!!
        val lastName = getFormValue(LAST_NAMES)!!
        showLoadingWhile {
            val result = register(rut, email, phone, password, name, lastName)
            if (result.isSuccess) {
                // On success the PIN timer restarts and the returned data goes to setMethod before
                // the screen switches to PIN.
                resetTimer(viewModelScope)
                setMethod(result.data)
                _navigateToScreen.postValue(Event(Screen.PIN))
            } else {
                verifyError(result)
            }
        }
    }

    fun onLoginClicked() {
        // Passes the RUT to the login screen under ARG_INFO when one was entered, and no arguments
        // otherwise.
        val userInfo = getFormValue(RUT)?.let {
            listOf("ARG_INFO" to it)
        } ?: emptyList()
        navigateTo(ActionNavigateTo(LOGIN, userInfo))
    }

    /**
     * Requests a new code for the same RUT. On success it restarts the timer and updates the
     * method, but stays on the current screen.
     */
    override fun onRetryClicked() {
        val rut = getFormValue(RUT)!!
        showLoadingWhile {
            val result = registerRetry(rut)
            if (result.isSuccess) {
                resetTimer(viewModelScope)
                setMethod(result.data)
            } else {
                verifyError(result)
            }
        }
    }

    override fun onValueFromClipboard(value: String) {
        viewModelScope.launch {
            // Calls the delegate's overload that takes a callback, and that callback feeds the
            // whole pasted value into onPinChanged.
            onValueFromClipboard(value) {
                onPinChanged(value)
            }
        }
    }

    /**
     * The delegate runs this block with the PIN it accepts, and the RUT serves as the username.
     */
    override fun onPinChanged(pin: String) = onPinChanged(pin) { validPin ->
        val username = getFormValue(RUT)!!
        showLoadingWhile {
            val result = registerConfirm(username, validPin)
            if (result.isSuccess) {
                // The confirmation data is exchanged for the user profile, which is kept in user
                // for onSuccessConfirmClicked.
                val userInfo = getUserInfo(result.data)
                if (userInfo.isSuccess) {
                    user = userInfo.data
                    navigateToSuccess(user!!, Message.REGISTERED)
                } else {
                    verifyError(userInfo)
                }
            } else {
                verifyError(result)
            }
        }
    }

    fun onSuccessConfirmClicked() {
        // Requires an earlier PIN confirmation that succeeded and set user.
        _finishWithResult.postValue(SsoResult.Logged(user!!))
    }

    private fun validateEnableButton(data: MediatorLiveData<Boolean>) {
        // Maps the index back to a Step and requires all of that step's inputs to be valid.
        // PASSWORD lists none, so all() returns true there.
        data.value = stepsValidations[_steps.value!![_selectedStep.value!!]]!!.all { type ->
            inputStates[type]!!.value!!.isValid
        }
    }

    private fun nullIfEmpty(value: String) = if (value.isEmpty()) null else value
    /**
     * Empty text reads as null, which lets callers tell an untouched field from a filled one.
     */
    private fun getFormValue(type: InputType) = nullIfEmpty(inputStates[type]!!.value!!.value)

    private fun getState(type: InputType) = inputStates[type]!!

    private fun verifyError(result: Result<*>) {
        // An existing RUT shows a dialog, an OTP limit posts the wait time built from retryAfter,
        // and any other error goes to handleError.
        when (result.error) {
            is SsoError.RutExists -> show(MessageDialog.USER_EXISTS)
            is SsoError.OtpLimitExceeded -> {
                _showLimitExceededError.postValue(
                    Event(
                        (result.error as SsoError.OtpLimitExceeded).retryAfter.toDuration()
                    )
                )
            }
            else -> handleError(result)
        }
    }
}
