/*
 * Groups the six string fields sent when registering a new account.
 */
package cl.reign.smu.sso.ui.register.data.entities

data class RegisterInfo(
    val rut: String,
    val email: String,
    val phone: String,
    val password: String,
    val name: String,
    val lastName: String,
)
