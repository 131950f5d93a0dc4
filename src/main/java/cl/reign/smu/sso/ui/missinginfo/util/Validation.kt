/*
 * Pairs each validation rule with a string resource for its error message. Regex rules use
 * matches, so the whole input must fit. RUT and EMAIL_CONFIRMATION hand the check to String
 * extension functions.
 */
package cl.reign.smu.sso.ui.missinginfo.util

import cl.reign.smu.sso.R
import cl.reign.smu.sso.extensions.isRutValid
import cl.reign.smu.sso.extensions.validateConfirmation

enum class Validation(val validate: (String) -> Boolean, val text: Int) {
    NAME(
        Regex("^[A-Za-z\\u00C0-\\u00D6\\u00D8-\\u00f6\\u00f8-\\u00ff\\s.'`'\u00b4'-]{2,}$")::matches,
        R.string.sso_error_name_invalid
    ),
    EMAIL(
        Regex("^(?=.{1,256}@)[A-Za-z0-9_-]+(\\.[A-Za-z0-9_-]+)*(?!.*@.*@)[^-][A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")::matches,
        R.string.sso_error_email_invalid
    ),
    /**
     * Accepts text where every @ comes right after a letter or digit, so an @ at the start or
     * after a dot fails.
     */
    EMAIL_EXTRA(
        Regex("^([^@]|(?<=[a-zA-Z0-9])\\@)*$")::matches,
        R.string.sso_error_email_at_invalid
    ),
    PHONE(
        Regex("^(\\+\\d{2}\\d{9}$)")::matches,
        R.string.sso_sign_up_phone_input_error_label
    ),
    RUT(
        String::isRutValid,
        R.string.sso_user_input_error_label
    ),
    EMAIL_CONFIRMATION(
        String::validateConfirmation,
        R.string.sso_forgot_email_confirmation_error
    ),
}
