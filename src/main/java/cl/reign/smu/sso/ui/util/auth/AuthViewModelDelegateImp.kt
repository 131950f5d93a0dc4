/*
 * Turns a provider click into an Event on launchLoginWith for the view to observe; the token and
 * error hooks only throw, so callers must supply their own handling.
 */
package cl.reign.smu.sso.ui.util.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cl.reign.smu.sso.ui.Event

class AuthViewModelDelegateImp : AuthViewModelDelegate {
    private val _launchLoginWith = MutableLiveData<Event<Idp>>()
    override val launchLoginWith: LiveData<Event<Idp>>
        get() = _launchLoginWith

    override fun onLoginWithClicked(idp: Idp) {
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        _launchLoginWith.postValue(Event(idp))
    }

    override fun onTokenReceived(token: String): Unit =
        throw RuntimeException("override from child")

    override fun onIdpError() {
        throw RuntimeException("override from child")
    }
}
