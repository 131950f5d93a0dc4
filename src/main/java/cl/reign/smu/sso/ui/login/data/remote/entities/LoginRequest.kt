/*
 * Body of the login POST, carrying the rut and the password.
 */
package cl.reign.smu.sso.ui.login.data.remote.entities

data class LoginRequest(
    val rut: String,
    val password: String
)
