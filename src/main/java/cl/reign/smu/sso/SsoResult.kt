/*
 * Sign-in outcome returned by SmuSso.onActivityResult: guest, canceled, or logged in with a user.
 */
package cl.reign.smu.sso

import cl.reign.smu.sso.ui.login.entities.SsoUser

sealed class SsoResult {
    object Guest : SsoResult()
    object Canceled : SsoResult()
    data class Logged(val user: SsoUser) : SsoResult()
}
