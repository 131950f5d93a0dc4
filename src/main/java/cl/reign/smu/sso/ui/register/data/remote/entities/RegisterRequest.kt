/*
 * Request payload carrying a rut, email, phone, password and two name parts, all required non-null
 * strings.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

data class RegisterRequest(
    val rut: String,
    val email: String,
    val phone: String,
    val password: String,
    val name: String,
    val familyName: String,
)
