/*
 * Request payload with a required rut, while phone and email may each be null.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

data class TryRegisterRequest(
    val rut: String,
    val phone: String?,
    val email: String?
)
