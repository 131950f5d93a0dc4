package cl.reign.smu.sso.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Numeric input for the six-digit confirmation code. The listener hears the code each time the
 * user completes its digits; a code set through setPin is not reported back.
 */
class PinEntryEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface OnPinEnteredListener {
        fun onPinEntered(pin: String)
    }

    private var onPinEnteredListener: OnPinEnteredListener? = null
    private var settingPin = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener) {
        onPinEnteredListener = listener
    }

    /**
     * Shows the given code, leaving the cursor at its end. The same text is not set again.
     */
    fun setPin(pin: String) {
        if (text?.toString() == pin) return
        settingPin = true
        setText(pin)
        setSelection(length())
        settingPin = false
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (!settingPin && text != null && text.length == PIN_LENGTH) {
            onPinEnteredListener?.onPinEntered(text.toString())
        }
    }

    companion object {
        private const val PIN_LENGTH = 6
    }
}
