package com.mimera.core.extensions

import com.google.android.material.textfield.TextInputLayout

// error from a string resource
fun TextInputLayout.displayError(errorTxt: Int, errorColor: Int) {
    // errorTxt is a string resource id and errorColor a color resource id.
    error = context.getString(errorTxt)
    boxStrokeColor = getColorFromResources(res = errorColor)
}

// error from a plain string
fun TextInputLayout.displayError(errorTxt: String, errorColor: Int) {
    error = errorTxt
    boxStrokeColor = getColorFromResources(res = errorColor)
}

// clears the error
fun TextInputLayout.displaySuccess(successColor: Int) {
    // A null error hides the message; only the stroke colour signals success.
    error = null
    boxStrokeColor = getColorFromResources(res = successColor)
}
