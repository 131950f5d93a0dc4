/*
 * Both contact fields are nullable, so either may be absent.
 */
package cl.reign.smu.sso.ui.forgotpassword.data.remote.entities

data class RecoverPasswordGetMethodsResponse(
        val email: String?,
        val phone: String?
)
