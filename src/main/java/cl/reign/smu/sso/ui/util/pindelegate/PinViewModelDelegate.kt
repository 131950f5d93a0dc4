/*
 * Declares the state a PIN screen exposes (chosen method, countdown, current PIN, retry flag) and
 * the handlers for typed or pasted PINs, retries and timer restarts.
 */
package cl.reign.smu.sso.ui.util.pindelegate

import androidx.lifecycle.LiveData

import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method

import kotlinx.coroutines.CoroutineScope

interface PinViewModelDelegate {
    val selectedMethod: LiveData<Method>
    val timer: LiveData<Int>
    val pinValue: LiveData<String>
    val showRetry: LiveData<Boolean>
    fun onPinChanged(pin: String, onPinValid: (String) -> Unit)
    fun setMethod(method: Method)
    fun onRetryClicked()
    fun resetTimer(scope: CoroutineScope)
    /**
     * Suspending, so an implementation can pace pasted digits with delays.
     */
    suspend fun onValueFromClipboard(value: String, onPinValid: () -> Unit)
    fun onValueFromClipboard(value: String)
    fun onPinChanged(pin: String)
    fun resetPin()
}
