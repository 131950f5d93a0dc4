/*
 * Ties each Firebase-link outcome (one success case and two error cases) to its string resource
 * id.
 */
package cl.reign.smu.sso.ui.success.util

import androidx.annotation.StringRes
import cl.reign.smu.sso.R

enum class ResultMessage(@StringRes val value: Int) {
    GENERIC_ERROR(R.string.sso_error_firebase_linked_message),
    ALREADY_TAKEN_ERROR(R.string.sso_error_firebase_already_linked_message),
    SUCCESS(R.string.sso_success_firebase_linked_message)
}
