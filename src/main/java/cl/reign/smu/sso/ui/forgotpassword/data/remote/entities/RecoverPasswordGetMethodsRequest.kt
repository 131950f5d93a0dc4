/*
 * Request body holding only the rut, with no other field.
 */
package cl.reign.smu.sso.ui.forgotpassword.data.remote.entities

data class RecoverPasswordGetMethodsRequest(
    val rut: String
)
