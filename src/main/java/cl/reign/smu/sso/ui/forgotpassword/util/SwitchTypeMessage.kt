/*
 * Maps each switch direction, to SMS or to email, to its string resource.
 */
package cl.reign.smu.sso.ui.forgotpassword.util

import androidx.annotation.StringRes
import cl.reign.smu.sso.R

enum class SwitchTypeMessage(@StringRes val value: Int) {
    TO_SMS(R.string.sso_forgot_password_switch_to_sms),
    TO_EMAIL(R.string.sso_forgot_password_switch_to_email)
}
