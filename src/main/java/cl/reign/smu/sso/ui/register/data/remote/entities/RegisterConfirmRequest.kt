/*
 * Request payload pairing a rut with a code, both required non-null strings.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

data class RegisterConfirmRequest(
    val rut: String,
    val code: String,
)
