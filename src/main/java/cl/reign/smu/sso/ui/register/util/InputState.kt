/*
 * Holds a field's text, an optional error string resource and a validity flag.
 */
package cl.reign.smu.sso.ui.register.util

import androidx.annotation.StringRes

data class InputState(
    val value: String,
    @StringRes
    val error: Int? = null,
    val isValid: Boolean = false,
)
