/*
 * Holds PIN screen state as LiveData. Typed or pasted input is stripped to digits and accepted
 * only as exactly six digits, and pasted PINs are replayed one digit at a time. A restartable
 * countdown emits 30 down to 0, one value per second, then raises the retry flag; resetTimer needs
 * a scope and cancels any earlier countdown first. The no-argument handlers only log a message.
 */
package cl.reign.smu.sso.ui.util.pindelegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cl.reign.smu.sso.extensions.log
import cl.reign.smu.sso.extensions.onlyNumbers
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class PinViewModelDelegateImp : PinViewModelDelegate {

    companion object {
        private const val ANIMATION_DELAY = 50L
        private const val TIMER_DEFAULT: Int = 30
    }

    override val selectedMethod: LiveData<Method>
        get() = _selectedMethod
    override val timer: LiveData<Int>
        get() = _startTimer
    override val pinValue: LiveData<String>
        get() = _pin
    override val showRetry: LiveData<Boolean>
        get() = _showRetry

    private var timerJob: Job? = null

    private val _selectedMethod = MutableLiveData<Method>()
    private val _startTimer = MutableLiveData<Int>()
    private val _showRetry = MutableLiveData<Boolean>()
    private var _pin = MutableLiveData("")

    override fun onPinChanged(pin: String, onPinValid: (String) -> Unit) {
        val cleanPin = pin.onlyNumbers()

        // Input that is not exactly six digits after cleanup is dropped without changing the
        // stored PIN or calling back.
        if (isPinValid(cleanPin)) {
            _pin.value = cleanPin

            onPinValid(cleanPin)
        }
    }

    override fun setMethod(method: Method) {
        _selectedMethod.value = method
    }

    override suspend fun onValueFromClipboard(value: String, onPinValid: () -> Unit) {
        val cleanPin = value.onlyNumbers()

        if (isPinValid(cleanPin)) {
            // Clears the PIN, then appends one digit every 50 ms, so a six-digit paste takes about
            // 300 ms before onPinValid runs. Setting value directly requires the main thread.
            _pin.value = ""
            cleanPin.forEach {
                _pin.value += it
                delay(ANIMATION_DELAY)
            }

            onPinValid()
        }
    }

    override fun resetTimer(scope: CoroutineScope) {
        // Cancelling first keeps a single countdown posting to the timer.
        timerJob?.cancel()
        timerJob = createTimerFlow().launchIn(scope)
    }

    override fun resetPin() {
        _pin.value = ""
    }

    // A valid pin has exactly six digits
    private fun isPinValid(pin: String): Boolean = pin.length == 6 && pin.all { it.isDigit() }

    private fun createTimerFlow(): Flow<Int> = flow {
        _showRetry.postValue(false)
        var timer = TIMER_DEFAULT

        // Includes zero: 31 values from 30 to 0, roughly 31 seconds before retry shows.
        while (timer >= 0) {
            emit(timer)
            _startTimer.postValue(timer)
            delay(TimeUnit.SECONDS.toMillis(1L))
            timer--
        }

        _showRetry.postValue(true)
    }

    override fun onRetryClicked() {
        "implement it in the main class".log()
    }

    override fun onValueFromClipboard(value: String) {
        "implement it in the main class".log()
    }

    override fun onPinChanged(pin: String) {
        "implement it in the main class".log()
    }
}
