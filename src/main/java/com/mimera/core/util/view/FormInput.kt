/*
 * Wraps one TextInputEditText in a themed Material text field and sets it up from XML attributes:
 * hint, input type, password masking, name and RUT flags, and whether saved text is restored. init
 * creates the edit text and stores it in input, and every other method reads that field, so init
 * must run first (both constructors call it). Text leaves the field in two ways: getText filters
 * the current content on demand, while addListener installs a watcher that rewrites the field on
 * each change and passes a cleaned value to the caller. Error, success and help states use the
 * layout's error text plus an end icon on the edit text.
 */
package com.mimera.core.util.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mimera.core.R
import com.mimera.core.extensions.addTextInputIcon
import com.mimera.core.extensions.changeInputType
import com.mimera.core.extensions.displayError
import com.mimera.core.extensions.displaySuccess
import com.mimera.core.extensions.editSafely
import com.mimera.core.extensions.formatRut
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.nameChars
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.onlyNumbers
import com.mimera.core.extensions.passChars
import com.mimera.core.extensions.provideTextWatcher
import com.mimera.core.extensions.removeTextInputIcon
import com.mimera.core.extensions.setOnDrawableEndClickListener
import com.mimera.core.extensions.validateRut

class FormInput : TextInputLayout {

    companion object {
        const val MAX_LENGTH_ADDRESS_COMPLEMENT = 15
        // Input types are read with TYPE_CLASS_TEXT OR-ed in, so a numeric password arrives as 19
        val inputTypePassword = 19
        val inputTypeName = 19
        const val DRAWABLE_RIGHT = 2
    }

    private var isRut: Boolean = false
    private var isName: Boolean = false
    /**
     * Mixed fields accept free text but are rewritten as a formatted RUT once their digits
     * validate; getText does not filter them.
     */
    private var isMixed: Boolean = false
    /**
     * When false, onRestoreInstanceState leaves the current text in place instead of writing back
     * the saved string.
     */
    private var useSaved: Boolean = true
    /**
     * Switches password handling to the alphanumeric filter with no 4-character cap, and makes
     * isPassword true whatever the input type.
     */
    private var isLongPass: Boolean = false
    /**
     * Latest watcher built by addListener. trimPassword is only reached from inside that watcher,
     * so the non-null assertion there holds.
     */
    private var watcher: TextWatcher? = null
    private lateinit var input: TextInputEditText

    /**
     * Wrapping the context in the FormInput style theme makes the layout use that style whatever
     * theme the caller's context has.
     */
    constructor(context: Context?) : super(ContextThemeWrapper(context, R.style.Widget_AppTheme_TextInputLayout), null) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
            ContextThemeWrapper(
                context,
                R.style.Widget_AppTheme_TextInputLayout
            ),
            attrs
    ) {
        init(attrs)
    }

    /**
     * Filters are exclusive and checked in the order name, long password, RUT, so a field with
     * both isName and isRut returns name characters only. Null text yields an empty string.
     */
    fun getText(): String {
        input.text?.toString()?.let {
            var value = it

            if (isName) {
                value = value.nameChars()
            } else if (isLongPass) {
                value = value.passChars()
            } else if (isRut) {
                value = value.onlyNumbers(true)
            }

            return value
        }

        return ""
    }

    fun init(attrs: AttributeSet?) {
        obtainStyledAttributes(attrs, R.styleable.FormInput) {
            val hint = getText(R.styleable.FormInput_android_hint)
            // With no attribute this is TYPE_CLASS_TEXT (1). A phone type (3) already has that
            // bit, so it stays 3 and still matches the phone check below.
            val inputType = getInt(R.styleable.FormInput_android_inputType, InputType.TYPE_CLASS_TEXT) or InputType.TYPE_CLASS_TEXT
            val soften = getBoolean(R.styleable.FormInput_softenUnderline, false)
            setHint(hint)
            isErrorEnabled = true
            // Read before setPassword runs below, because the filter chosen there depends on it.
            isLongPass = getBoolean(R.styleable.FormInput_isPass, false)

            val theInput = if (inputType == InputType.TYPE_CLASS_PHONE) {
                PhoneTextInputEditText(context)
            } else {
                TextInputEditText(context)
            }

            theInput.maxLines = 1
            theInput.isSingleLine = true
            this@FormInput.addView(theInput)
            theInput.inputType = inputType
            // Passing theInput explicitly keeps the default argument from reading input, which is
            // only assigned on the next line.
            setPassword(theInput)
            this@FormInput.input = theInput
            // Runs after input is assigned, so the isInitialized guard inside softenUnderline
            // passes.
            if (soften) softenUnderline()

            if (!getBoolean(R.styleable.FormInput_android_enabled, true)) {
                disable()
            }
            // These flags are read after setPassword, so they have no effect on the filters it
            // set.
            isRut = getBoolean(R.styleable.FormInput_isRut, false)
            isName = getBoolean(R.styleable.FormInput_isName, false)
            isMixed = getBoolean(R.styleable.FormInput_isMixed, false)
            useSaved = getBoolean(R.styleable.FormInput_useSaved, true)

            if (isName) {
                // Replaces the whole filter array, including any password filter set above.
                input.filters = arrayOf(InputFilter.LengthFilter(30))
            }
        }

        boxStrokeColor = getColorFromResources(R.color.colorAccent)
    }

    /**
     * Non-password fields are left untouched, so their existing filters survive.
     */
    private fun setPassword(input: TextInputEditText = this.input) {
        if (isPassword(input)) {
            input.transformationMethod = PasswordTransformationMethod.getInstance()
            input.filters = kotlin.run {
                if (isLongPass) {
                    arrayOf(AlphaNumericInputFilter())
                } else {
                    arrayOf(InputFilter.LengthFilter(4))
                }
            }
        }
    }

    private fun setAddressComplement() {
        // Overwrites all previous filters: at most 15 characters, letters and digits plus -, / and
        // the dot.
        input.filters = arrayOf(
                InputFilter.LengthFilter(MAX_LENGTH_ADDRESS_COMPLEMENT),
                AlphaNumericInputFilter("-/.")
        )
    }

    fun addListener(l: (String) -> Unit) {
        // Each call builds and adds a new watcher; the field keeps a reference only to the latest.
        watcher = provideTextWatcher { newText ->
            when {
                isName -> {
                    // The field is rewritten to its name characters, and the listener receives the
                    // same filtered value.
                    input.edit(newText.nameChars(), this)
                    l.invoke(newText.nameChars())
                }
                isRut || isMixed -> {
                    val value = newText.onlyNumbers(true)
                    when {
                        // In mixed mode the text is only reformatted when the digits form a valid
                        // RUT; otherwise what the user typed stays.
                        isMixed -> if (value.validateRut()) {
                            input.editSafely(value.formatRut(), this)
                        }
                        else -> input.edit(if (value.validateRut()) value.formatRut() else value, this)
                    }
                    // RUT fields always report the digits. Mixed fields report the digits only
                    // when they validate, and the raw text otherwise.
                    l.invoke(value.takeIf { isRut || value.validateRut() } ?: newText)
                }
                else -> l.invoke(trimPassword(newText))
            }
        }
        input.addTextChangedListener(watcher)
    }

    /**
     * Skips the write when the text already matches, so reapplying the same value never calls
     * editSafely.
     */
    private fun TextInputEditText.edit(newValue: String, textWatcher: TextWatcher) {
        if (this.text?.toString() != newValue) {
            editSafely(newValue, textWatcher)
        }
    }

    /**
     * Only password fields are trimmed, and the trimmed text is written back into the field.
     */
    private fun trimPassword(value: String): String = if (isPassword(input)) {
        value.trim().also { input.edit(it, watcher!!) }
    } else {
        value
    }

    private fun isPassword(input: TextInputEditText): Boolean =
        input.inputType == inputTypePassword || isLongPass

    private fun isName(input: TextInputEditText): Boolean =
        input.inputType == inputTypeName

    private fun softenUnderline() {
        if (Build.VERSION.SDK_INT >= 21) {
            // If input is not assigned yet, the check keeps the lateinit access from throwing.
            if (::input.isInitialized) {
                input.backgroundTintList = ColorStateList.valueOf(getColorFromResources(R.color.disabledGray))
            }
        }
    }

    /**
     * Also set on the edit text, so taps on the edit text reach the same listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        input.setOnClickListener(l)
    }

    fun enable() {
        input.run {
            isFocusableInTouchMode = true
            isFocusable = true
        }
    }

    /**
     * Only focusability is cleared; enable restores both focusable and focusable in touch mode.
     */
    fun disable() {
        input.isFocusable = false
    }

    fun setHelperText(info: String = "") {
        helperText = info
    }

    /**
     * Undoes showError or showValid by clearing the message and removing the end icon.
     */
    fun clearError() {
        error = null
        input.removeTextInputIcon()
    }

    fun showError(error: Int, errorColor: Int = R.color.colorAccent) {
        displayError(error, errorColor)
        input.addTextInputIcon(R.drawable.ic_error)
    }

    fun showError(error: String) {
        displayError(error, R.color.colorAccent)
        input.addTextInputIcon(R.drawable.ic_error)
    }

    fun showValid() {
        displaySuccess(R.color.colorSuccess)
        input.addTextInputIcon(R.drawable.ic_check)
    }

    fun addHelpIcon(listener: () -> Unit) {
        input.addTextInputIcon(R.drawable.ic_help)
        input.setOnDrawableEndClickListener(listener)
    }

    fun setText(text: String?) {
        input.setText(text)
    }

    /**
     * Filters are rebuilt after the type change. The person-name text type gets the address
     * complement filters; any other type goes through setPassword, which only acts on password
     * types.
     */
    fun setType(inputType: Int) {
        input.changeInputType(inputType)

        if (isAddressComplement()) {
            setAddressComplement()
        } else {
            setPassword()
        }
    }

    private fun isAddressComplement(): Boolean =
        input.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME

    /**
     * The superclass state is wrapped in a Bundle next to the current text, and restore reads both
     * back under the same keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("state", super.onSaveInstanceState())
        val myString = this.input.text.toString()
        bundle.putString("myString", myString)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a Bundle is ignored, and the superclass restore is skipped as
        // well.
        if (state is Bundle) {
            if (useSaved) this.input.setText(state.getString("myString"))

            val newState = state.getParcelable<Parcelable>("state")
            super.onRestoreInstanceState(newState)
        }
    }

}
