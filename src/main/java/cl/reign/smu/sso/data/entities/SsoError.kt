/*
 * Defines a closed set of SSO failures as throwable exceptions. Each carries a string code that
 * also becomes its message. Singletons cover fixed cases, and a data class carries a retry delay.
 */
package cl.reign.smu.sso.data.entities

sealed class SsoError(val code: String) : Exception(code) {
    // --- Credenciales ---
    object InvalidCredentialsSso : SsoError("SSO_01")
    object InvalidCredentialsMigration : SsoError("SSO_02")
    /**
     * Reuses InvalidCredentialsSso's code, so both report SSO_01.
     */
    object InvalidCredentials : SsoError(InvalidCredentialsSso.code)
    object UserNotRegistered : SsoError("SSO_03")

    object AccountNotLinked : SsoError("SSO_06")
    object AccountAlreadyLinked : SsoError("SSO_87")

    // --- Registro ---
    object InvalidEmail : SsoError("SSO_30")
    object RutExistsCognito : SsoError("SSO_31")
    object RutExistsCau : SsoError("SSO_32")
    /**
     * Shares SSO_32 with RutExistsCau, and EmailExists and PhoneExists pair the same way, so tell
     * them apart by type.
     */
    object RutExists : SsoError("SSO_32")
    object EmailExistsCognito : SsoError("SSO_33")
    object EmailExistsCau : SsoError("SSO_34")
    object EmailExistsVtex : SsoError("SSO_35")
    object EmailExists : SsoError("SSO_35")
    object PhoneExistsCognito : SsoError("SSO_36")
    object PhoneExistsCau : SsoError("SSO_37")
    object PhoneExists : SsoError("SSO_37")

    // --- Tokens ---
    object TokenExpired : SsoError("SSO_08")
    object TokenInvalid : SsoError("SSO_07")

    // --- OTP ---
    data class OtpLimitExceeded(val retryAfter: Int) : SsoError("SSO_60")
    object OtpError : SsoError("SSO_61")
    object OtpExpired : SsoError("SSO_62")
    object CodeMismatch : SsoError("SSO_63")

    object LimitExceeded : SsoError("SSO_60")

    object UserNotFound : SsoError("SSO_41")

    object Unknown : SsoError("")
}
