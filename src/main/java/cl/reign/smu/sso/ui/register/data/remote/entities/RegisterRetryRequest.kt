/*
 * Request payload carrying only a rut, a required non-null string.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

data class RegisterRetryRequest(
    val rut: String,
)
