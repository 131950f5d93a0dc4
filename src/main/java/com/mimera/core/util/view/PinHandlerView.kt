/*
 * Lets the user type a PIN and request a new one. Text in txtPinEntry is checked after a debounce
 * and handed to Listener.onEnterPin when it is valid, while morphyText acts as both the resend
 * link and the countdown label. The timer field is shared state: startTimer fills it, a finishing
 * countdown clears it, and the resend click acts only while timer is null or not running.
 */
package com.mimera.core.util.view

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.mimera.core.R
import com.mimera.core.databinding.HandlePinBinding
import com.mimera.core.extensions.addTextListener
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.isPinValid
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.toMinutes
import com.mimera.core.extensions.toSeconds
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.CountDownTimer
import com.mimera.core.util.Timer
import com.mimera.core.util.analytics.AnalyticsEvent

class PinHandlerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ScrollView(context, attrs) {
    companion object {
        private const val DEBOUNCE: Long = 700
        /**
         * Countdown values below this end the countdown instead of showing a remaining time.
         */
        private const val MIN_VALUE: Long = 1000
    }

    var listener: Listener? = null
    /**
     * Non-null while a countdown exists; it goes back to null only when a countdown finishes or is
     * replaced, not through stopTimer.
     */
    internal var timer: Timer? = null
    /**
     * Fallback used when the maxLength attribute is absent; a value of 0 or less skips the length
     * limits and switches validation to isPinValid.
     */
    private var maxLength: Int = 6
    internal val binding: HandlePinBinding = HandlePinBinding.inflate(layoutInflater, this, true)

    init {
        obtainStyledAttributes(attrs, R.styleable.PinHandlerView) {
            maxLength = getInteger(R.styleable.PinHandlerView_maxLength, maxLength)

            if (maxLength > 0) {
                binding.txtPinEntry.maxLength = maxLength
            }
        }

        binding.morphyText.setOnClickEvent(AnalyticsEvent.RESEND_SMS_TAPPED) {
            // Ignore click if timer is running
            executeSafely {
                if (timer?.isRunning != true) {
                    listener?.onResendClicked()
                    // Restarts SMS listening on the entry field after each accepted resend tap.
                    binding.txtPinEntry.listenSms()
                }
            }
        }
        if (maxLength > 0) {
            // Replaces any existing input filters, so no more than maxLength characters can be
            // typed.
            binding.txtPinEntry.filters = (listOf(InputFilter.LengthFilter(maxLength))).toTypedArray()
        }

        setupListener()
    }

    private fun setupListener() {
        binding.txtPinEntry.addTextListener(DEBOUNCE) {
            if (isValidPin(it)) listener?.onEnterPin(it)
        }
    }

    fun clear() {
        binding.txtPinEntry.setText("")
    }

    fun registerSmsRetriever(fragment: Fragment) {
        binding.txtPinEntry.registerSmsRetriever(fragment)
    }

    fun unregisterSmsRetriever(fragment: Fragment) {
        binding.txtPinEntry.unregisterSmsRetriever(fragment)
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data: Intent?) {
        binding.txtPinEntry.onActivityResult(requestCode, resultCode, data)
    }

    private fun isValidPin(pin: CharSequence): Boolean {
        return when {
            // With maxLength 6, only a six-character entry counts as valid; shorter text never
            // reaches onEnterPin.
            maxLength > 0 -> pin.length == maxLength
            else -> pin.toString().isPinValid()
        }
    }

    /**
     * @param forceNew override last timer
     */
    fun startTimer(time: Int, forceNew: Boolean = false) {
        var millis = time
        // Without forceNew, a call is ignored while timer is non-null, including after stopTimer,
        // which leaves the field set.
        if (timer != null && !forceNew) {
            return
        }

        timer?.stop()
        timer = null

        val countDownTimer = CountDownTimer(millis) {
            millis = it.toInt()
            // On finishing, the resend prompt replaces the time and timer is nulled before
            // onCountdownEnd, so the listener can start a new countdown from inside that callback.
            if (it < MIN_VALUE) {
                showRequestNewPin()
                timer = null
                listener?.onCountdownEnd()
                return@CountDownTimer
            }

            val remainingMinutes = it.toMinutes().toInt()
            // If toSeconds gives 125 and toMinutes gives 2, the label gets 2 minutes and 125 % 60
            // = 5 seconds.
            val remainingSeconds = (it.toSeconds() % 60).toInt()
            showRemainingTime(remainingMinutes, remainingSeconds)
        }
        countDownTimer.start()
        timer = countDownTimer
    }

    fun stopTimer() {
        timer?.stop()
    }

    fun hideRequestNewPin() {
        binding.morphyText.toggleVisibility(false)
    }

    internal fun showRemainingTime(remainingMinutes: Int, remainingSeconds: Int) {
        val msg = context.getString(R.string.send_new_code_timer, remainingMinutes, remainingSeconds)
        binding.morphyText.text = msg
    }

    internal fun showRequestNewPin() {
        val msg = context.getString(R.string.send_new_code)
        binding.morphyText.text = msg
    }

    interface Listener {
        fun onEnterPin(pin: String)
        fun onResendClicked()
        fun onCountdownEnd()
    }
}
