/*
 * Keeps a text field holding the characters left by onlyNumbers(true), shown RUT-formatted
 * whenever they pass isRutValid. Each user edit goes through onTextChanged into
 * editFormattedValue, which rewrites the field only if its text differs and passes the stripped
 * string to listener. The value property reads and writes that same stripped form.
 */
package cl.reign.smu.sso.ui.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import cl.reign.smu.sso.extensions.formatRut
import cl.reign.smu.sso.extensions.isRutValid
import cl.reign.smu.sso.extensions.onlyNumbers
import com.google.android.material.textfield.TextInputEditText

internal class RutInput(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    /**
     * Receives the stripped string, not the formatted text shown, once per user change.
     */
    var listener: (value: String) -> Unit = {}
    var value: String
        get() = text?.toString()?.onlyNumbers(true) ?: ""
        set(value) {
            editFormattedValue(value)
        }
    /**
     * Kept as a field so editSafely can detach and reattach this same watcher instance.
     */
    private lateinit var watcher: TextWatcher

    init {
        watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(editFormattedValue(s.toString()))
            }

        }
        addTextChangedListener(watcher)
    }

    /**
     * Returns the stripped string even when the field shows the formatted one, so listener and the
     * value getter report the same thing.
     */
    private fun editFormattedValue(value: String): String {
        val numbers = value.onlyNumbers(true)

        var newValue = numbers
        edit(this, if (newValue.isRutValid()) newValue.formatRut() else newValue)
        return numbers
    }

    private fun edit(editText: TextInputEditText, newValue: String) {
        // Skipping equal text leaves the cursor where the user put it when formatting changes
        // nothing.
        if (editText.text.toString() != newValue) {
            editSafely(editText, newValue, watcher)
        }
    }

    // Detaches the watcher so the programmatic change doesn't re-trigger it
    private fun editSafely(editText: TextInputEditText, text: String, watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
        editText.setText(text)
        // setText replaced the whole text, so the cursor is moved to its end.
        editText.setSelection(text.length)
        editText.addTextChangedListener(watcher)
    }


}
