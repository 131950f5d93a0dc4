/*
 * Ties each success outcome to the string resource id that its value holds.
 */
package cl.reign.smu.sso.ui.success.util

import androidx.annotation.StringRes
import cl.reign.smu.sso.R

enum class Message(@StringRes val value: Int) {
    PASSWORD_CHANGED(R.string.sso_forgot_password_success_title),
    INFO_UPDATED(R.string.sso_missing_info_success_label),
    REGISTERED(R.string.sso_sign_up_success_title)
}
