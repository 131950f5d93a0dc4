/*
 * Each password rule pairs a string resource with a regular expression that a password must match
 * to meet it.
 */
package cl.reign.smu.sso.ui.forgotpassword.util

import androidx.annotation.StringRes
import cl.reign.smu.sso.R

enum class PasswordRule(@StringRes val text: Int, val regex: Regex) {

    LENGTH(R.string.sso_forgot_password_password_length_rule, "^.{8,}$".toRegex()),
    UPPER_CASE(R.string.sso_forgot_password_password_upper_rule, "^.*([A-Z]+).*$".toRegex()),
    LOWER_CASE(R.string.sso_forgot_password_password_lower_rule, "^.*([a-z]+).*$".toRegex()),
    NUMBER(R.string.sso_forgot_password_password_number_rule, "^.*([0-9]+).*$".toRegex()),
    /**
     * The character class accepts a dot, an asterisk, an underscore or any non-word character.
     */
    SPECIAL_CHAR(R.string.sso_forgot_password_password_special_char_rule, "^.*([.*\\W_]+).*$".toRegex())
}
