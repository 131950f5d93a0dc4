/*
 * Reports whether a login attempt succeeded, as an SsoEvent.
 */
package cl.reign.smu.sso

sealed class LoginEvent : SsoEvent() {
    data class OnLoginAttemptResult(val success: Boolean) : LoginEvent()
}
