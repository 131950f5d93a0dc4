/*
 * deliveryMedium is a plain String rather than Type; for example, Type.SMS.value gives "SMS".
 */
package cl.reign.smu.sso.ui.forgotpassword.data.remote.entities

data class RecoverPasswordRequest(
    val rut: String,
    val deliveryMedium: String
)
