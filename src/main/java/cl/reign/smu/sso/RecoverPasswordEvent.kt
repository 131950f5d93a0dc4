/*
 * Lists password recovery events, from picking SMS or email to a changed password.
 */
package cl.reign.smu.sso

sealed class RecoverPasswordEvent : SsoEvent() {

    data class OnRecoverMethodSelected(val method: Method) : RecoverPasswordEvent()
    /**
     * These singleton events carry no data, so a when matches them directly.
     */
    object OnEnterCode : RecoverPasswordEvent()
    object OnCodeExpired : RecoverPasswordEvent()
    object OnNewPassword : RecoverPasswordEvent()
    object OnCodeError : RecoverPasswordEvent()
    object OnPasswordChanged : RecoverPasswordEvent()

    enum class Method { Sms, Email }
}
