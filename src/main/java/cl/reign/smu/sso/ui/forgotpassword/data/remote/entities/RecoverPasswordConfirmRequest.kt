/*
 * Bundles rut, password and code into the single body for confirm.
 */
package cl.reign.smu.sso.ui.forgotpassword.data.remote.entities

data class RecoverPasswordConfirmRequest(
    val rut: String,
    val password: String,
    val code: String
)
