/*
 * Drives a form that asks the signed-in user for whichever of email, name and last name is empty,
 * saves the entered values and, when an email is added, confirms it with a PIN code. init picks
 * the visible fields from the user's empty values. onComponentChanged stores input and refreshes
 * the button and field errors. onContinueClicked saves names before the email and then switches to
 * the PIN screen. PIN entry, paste and resend go through the delegated PinViewModelDelegate, and
 * each use-case result here is checked with the onSuccess extension, which hands failures to
 * verifyError. init must run first, since most members read the lateinit user.
 */
package cl.reign.smu.sso.ui.missinginfo

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.data
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.error
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.extensions.toDuration
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.Event
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import cl.reign.smu.sso.ui.forgotpassword.util.Duration
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.missinginfo.domain.ResendCodeEmailUseCase
import cl.reign.smu.sso.ui.missinginfo.domain.UpdateUserEmailUseCase
import cl.reign.smu.sso.ui.missinginfo.domain.UpdateUserNamesInfoUseCase
import cl.reign.smu.sso.ui.missinginfo.domain.VerifyUserEmailUseCase
import cl.reign.smu.sso.ui.missinginfo.util.Component
import cl.reign.smu.sso.ui.missinginfo.util.ComponentVisibility
import cl.reign.smu.sso.ui.missinginfo.util.Screen
import cl.reign.smu.sso.ui.success.util.Message
import cl.reign.smu.sso.ui.util.pindelegate.PinViewModelDelegate
import kotlinx.coroutines.launch

/**
 * Handles case to update user names and/or email
 */
class MissingInfoViewModel(
    private val updateUserNamesInfo: UpdateUserNamesInfoUseCase,
    private val updateUserEmail: UpdateUserEmailUseCase,
    private val resendCodeEmail: ResendCodeEmailUseCase,
    @VisibleForTesting
    internal val verifyUserEmail: VerifyUserEmailUseCase,
    pinViewModelDelegate: PinViewModelDelegate
) : BaseViewModel(), PinViewModelDelegate by pinViewModelDelegate {
    /**
     * Set by init and replaced by navigateToSuccess; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: SsoUser

    /**
     * Starts on the main form; updateEmail switches it to Screen.PIN.
     */
    private val _navigateToScreen = MutableLiveData<Event<Screen>>(Event(Screen.MAIN))
    val navigateToScreen: LiveData<Event<Screen>>
        get() = _navigateToScreen

    private val _enableButton = MutableLiveData(false)
    val enableButton: LiveData<Boolean>
        get() = _enableButton

    private val _showLimitExceededError = MutableLiveData<Event<Duration>>()
    val showLimitExceededError: LiveData<Event<Duration>>
        get() = _showLimitExceededError

    private val _componentsVisibility = MutableLiveData<List<ComponentVisibility>>()
    val componentsVisibility: LiveData<List<ComponentVisibility>>
        get() = _componentsVisibility
    /**
     * Latest text per component, written only for components that are visible.
     */
    private val userValues = hashMapOf<Component, String>()

    /**
     * True only when every visible component has a stored value passing all its validations;
     * hidden components are ignored, so with only EMAIL visible, just the email decides.
     */
    private val isFormValid: Boolean
        get() {
            _componentsVisibility.value!!
                .filter { it.visible }
                .forEach {
                    // A visible field the user never typed into makes the form invalid.
                    val value = userValues[it.component] ?: return false
                    it.component.validations.forEach { validation ->
                        if (!validation.validate(value)) return false
                    }
                }
            return true
        }

    private val hasToUpdateName: Boolean
        get() = user.name.isNullOrEmpty()

    @VisibleForTesting
    internal val hasToUpdateEmail: Boolean
        get() = user.email.isNullOrEmpty()

    private val hasToUpdateLastName: Boolean
        get() = user.familyName.isNullOrEmpty()

    @VisibleForTesting
    internal val tokens: AccessTokens
        get() = AccessTokens(user.accessToken, user.idToken, user.refreshToken)

    /**
     * Rules to view setup
     */
    fun init(user: SsoUser) {
        this.user = user
        // One entry per Component; the when is exhaustive, so a new enum entry needs its own
        // branch. A user with an email but no names gets EMAIL hidden, NAME and LAST_NAME visible.
        val componentsVisibility = Component.values()
            .map {
                val hasToUpdate = when (it) {
                    Component.EMAIL -> hasToUpdateEmail
                    Component.NAME -> hasToUpdateName
                    Component.LAST_NAME -> hasToUpdateLastName
                }
                ComponentVisibility(it, hasToUpdate)
            }
        _componentsVisibility.postValue(componentsVisibility)
    }

    /**
     * When any component value changed
     */
    fun onComponentChanged(component: Component, value: String) {
        // Input for a hidden component is dropped before it is stored.
        val foundComponent = _componentsVisibility.value
            ?.find { it.component == component && it.visible } ?: return
        userValues[component] = value
        _enableButton.postValue(isFormValid)
        // Error becomes the text of the first failing validation, or null when all pass; the item
        // is changed in place, so the same list is posted again to notify observers.
        foundComponent.error = component.validations
            .find {
                !it.validate(value)
            }?.text
        _componentsVisibility.postValue(_componentsVisibility.value)
    }

    /**
     * Context fun to handle validations and navigate to the respective view
     */
    fun onContinueClicked() {
        // Does nothing while the form is invalid; the button state should already reflect this.
        if (!isFormValid) return
        // Names are saved first; if the email is also missing, the email update runs only after
        // the names succeed.
        if (hasToUpdateName || hasToUpdateLastName) {
            viewModelScope.launch {
                _showLoading.value = true
                // A hidden name field passes null here, because it never gets a stored value.
                val result = updateUserNamesInfo(
                    UpdateUserNamesInfoUseCase.Params(
                        tokens,
                        userValues[Component.NAME],
                        userValues[Component.LAST_NAME]
                    )
                )
                result.onSuccess {
                    if (hasToUpdateEmail) {
                        viewModelScope.launch {
                            // hideLoading is true because loading was raised by hand above rather
                            // than by loadingBlock.
                            updateEmail(true)
                        }
                    } else {
                        _showLoading.value = false
                        navigateToSuccess(it)
                    }
                }
            }
        } else {
            // Only the email needs saving, so loadingBlock shows and hides loading around it.
            loadingBlock {
                updateEmail()
            }
        }
    }

    /**
     * Finishes the flow with success result
     */
    fun onFinishClicked() {
        // After navigateToSuccess this is the updated user returned by the use case.
        _finishWithResult.postValue(SsoResult.Logged(user))
    }

    override fun onPinChanged(pin: String) {
        // The delegate's overload supplies the PIN to verify; on success the updated user moves
        // the flow to the success screen.
        onPinChanged(pin) { userPin ->
            loadingBlock {
                verifyUserEmail(
                    VerifyUserEmailUseCase.Params(
                        tokens,
                        userPin
                    )
                ).onSuccess {
                    navigateToSuccess(it)
                }
            }
        }
    }

    override fun onRetryClicked() {
        loadingBlock {
            resendCodeEmail(Unit).onSuccess {
                // The countdown restarts only after the code was actually resent.
                resetTimer(viewModelScope)
            }
        }
    }

    override fun onValueFromClipboard(value: String) {
        viewModelScope.launch {
            onValueFromClipboard(value) {
                // Re-runs the PIN check above with the delegate's pinValue after the pasted value
                // was applied.
                onPinChanged(pinValue.value!!)
            }
        }
    }

    @VisibleForTesting
    internal suspend fun updateEmail(hideLoading: Boolean = false) {
        updateUserEmail(
            UpdateUserEmailUseCase.Params(
                userValues[Component.EMAIL]!!
            )
        ).onSuccess {
            if (hideLoading) _showLoading.value = false
            // The delegate is told the code went by email before the timer restarts and the PIN
            // screen is shown.
            setMethod(Method(Type.EMAIL))
            resetTimer(viewModelScope)
            _navigateToScreen.postValue(Event(Screen.PIN))
        }
    }

    /**
     * Loading is set synchronously before the coroutine starts and cleared once the block returns.
     */
    private fun loadingBlock(block: suspend () -> Unit) {
        _showLoading.value = true
        viewModelScope.launch {
            block()
            _showLoading.value = false
        }
    }

    @VisibleForTesting
    internal fun navigateToSuccess(user: SsoUser) {
        // Kept so onFinishClicked reports the updated user.
        this.user = user
        navigateToSuccess(user, Message.INFO_UPDATED)
    }

    @VisibleForTesting
    internal fun <In> Result<In>.onSuccess(block: (In) -> Unit) {
        if (isSuccess) block(data)
        else verifyError(this)
    }

    private fun verifyError(result: Result<*>) {
        // Clears loading on any failure, including the chained names-then-email path.
        _showLoading.value = false
        val error = result.error
        // A too-many-codes error becomes a retry Duration for the UI; any other error goes to the
        // base handleError.
        if (error is SsoError.OtpLimitExceeded) {
            _showLimitExceededError.postValue(
                Event(
                    error.retryAfter.toDuration()
                )
            )
        } else handleError(result)
    }
}
