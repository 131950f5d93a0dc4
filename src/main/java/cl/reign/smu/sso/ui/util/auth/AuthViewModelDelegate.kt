/*
 * View-model side of sign-in: click, token and error hooks, plus an event stream asking the view
 * to launch a provider's sign-in.
 */
package cl.reign.smu.sso.ui.util.auth

import androidx.lifecycle.LiveData
import cl.reign.smu.sso.ui.Event

interface AuthViewModelDelegate {
    fun onLoginWithClicked(idp: Idp)
    fun onTokenReceived(token: String)
    fun onIdpError()

    val launchLoginWith: LiveData<Event<Idp>>
}
