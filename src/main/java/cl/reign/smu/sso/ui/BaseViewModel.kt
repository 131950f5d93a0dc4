/*
 * Holds the LiveData channels that screens observe: a loading flag, a final SsoResult, and
 * one-shot Event wrappers for navigation, error banners and message dialogs. Subclasses post to
 * these streams through the protected helpers. Posting uses postValue, so the calls can come from
 * any thread, and several quick posts before the main thread runs may collapse into the last one.
 */
package cl.reign.smu.sso.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.reign.smu.sso.SsoResult
import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.error
import cl.reign.smu.sso.data.isError
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.success.util.Message
import cl.reign.smu.sso.ui.util.ActionNavigateTo
import cl.reign.smu.sso.ui.util.Error
import cl.reign.smu.sso.ui.util.MessageDialog
import cl.reign.smu.sso.ui.util.Screen
import kotlinx.coroutines.launch

@Suppress("PropertyName", "PrivatePropertyName")
open class BaseViewModel : ViewModel() {

    /**
     * Public and starting at false, so the loading indicator stays hidden until something sets it.
     */
    val _showLoading = MutableLiveData(false)
    val showLoading: LiveData<Boolean> get() = _showLoading
    /**
     * Subclasses set this to end the flow; BaseFragment finishes the activity on any value it
     * receives.
     */
    protected val _finishWithResult = MutableLiveData<SsoResult>()
    val finishWithResult: LiveData<SsoResult> get() = _finishWithResult
    private val _navigateTo = MutableLiveData<Event<ActionNavigateTo>>()
    val navigateTo: LiveData<Event<ActionNavigateTo>> get() = _navigateTo
    private val _showError = MutableLiveData<Event<Error>>()
    val showError: LiveData<Event<Error>> get() = _showError
    private val _showDialogMessage = MutableLiveData<Event<MessageDialog>>()
    val showDialogMessage: LiveData<Event<MessageDialog>> get() = _showDialogMessage

    protected fun navigateTo(actionNavigateTo: ActionNavigateTo) {
        _navigateTo.postValue(Event(actionNavigateTo))
    }
    protected fun navigateTo(screen: Screen) {
        _navigateTo.postValue(Event(ActionNavigateTo(screen)))
    }
    /**
     * Opens the success screen with the user under ARG_INFO and the message under
     * success_arg_message; BaseFragment turns these pairs into Serializable bundle entries.
     */
    fun navigateToSuccess(ssoUser: SsoUser, message: Message) {
        navigateTo(
            ActionNavigateTo(
                screen = Screen.SUCCESS,
                extra = listOf(
                    "ARG_INFO" to ssoUser,
                    "success_arg_message" to message
                )
            )
        )
    }

    fun MessageDialog.show() {
        _showDialogMessage.postValue(Event(this))
    }

    fun Error.show() = _showError.postValue(Event(this))

    /**
     * JvmName keeps these overloads from clashing with the show extensions, which compile to the
     * same JVM signatures.
     */
    @JvmName("showDialog")
    fun show(dialog: MessageDialog) = dialog.show()

    @JvmName("showError")
    fun show(error: Error) = error.show()

    @JvmName("handleResultError")
    protected fun handleError(result: Result<*>) = result.handleError()

    /**
     * Returns early for non-error results; otherwise it maps the SsoError to a banner. For
     * example, CodeMismatch becomes INVALID_PIN, while InvalidEmail, LimitExceeded and unknown
     * errors all become GENERIC.
     */
    protected fun Result<*>.handleError() {
        if (!isError()) return
        when (error) {
            is SsoError.CodeMismatch -> Error.INVALID_PIN
            is SsoError.InvalidEmail -> Error.GENERIC
            is SsoError.EmailExists -> Error.EMAIL_EXISTS
            is SsoError.PhoneExists -> Error.PHONE_EXISTS
            is SsoError.LimitExceeded -> Error.GENERIC
            else -> Error.GENERIC
        }.show()
    }

    /**
     * Runs block in viewModelScope between raising and clearing the loading flag. It sets value
     * directly rather than posting, so the flag changes in order on the scope's main dispatcher.
     */
    protected fun showLoadingWhile(block: suspend () -> Unit) {
        viewModelScope.launch {
            _showLoading.value = true
            block()
            _showLoading.value = false
        }
    }
}
