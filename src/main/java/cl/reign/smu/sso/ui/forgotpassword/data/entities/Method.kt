package cl.reign.smu.sso.ui.forgotpassword.data.entities

/**
 * A way to deliver a confirmation code: by email or by SMS.
 */
data class Method(
    val type: Type
)
