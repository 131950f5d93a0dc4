package cl.reign.smu.sso.ui.util

import androidx.annotation.StringRes
import cl.reign.smu.sso.R

/**
 * Enum to display errors messages
 * message: error message text
 * type: dialog shown to display error
 * */
enum class Error(@StringRes val message: Int, val type: Type) {
    GENERIC(R.string.sso_generic_error_message, Type.ERROR),
    INVALID_PIN(R.string.sso_forgot_password_invalid_pin_error, Type.ERROR),
    /**
     * Phone and email conflicts use the WARNING dialog type. All other errors use ERROR.
     */
    PHONE_EXISTS(R.string.sso_error_phone_exists, Type.WARNING),
    EMAIL_EXISTS(R.string.sso_error_email_exists, Type.WARNING),
    INVALID_CREDENTIALS(R.string.sso_login_error_message, Type.ERROR)
}
