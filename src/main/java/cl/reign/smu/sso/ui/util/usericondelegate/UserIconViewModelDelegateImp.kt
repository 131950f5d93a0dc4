/*
 * Holds the current user icon mode as LiveData, starting at NONE, and works out a new mode each
 * time the user text changes. Every update goes through changeMode.
 */
package cl.reign.smu.sso.ui.util.usericondelegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cl.reign.smu.sso.extensions.isRutValid
import cl.reign.smu.sso.ui.login.util.UserIconMode

internal class UserIconViewModelDelegateImp : UserIconViewModelDelegate {

    private val _userIconMode = MutableLiveData(UserIconMode.NONE)
    override val userIconMode: LiveData<UserIconMode>
        get() = _userIconMode

    override fun onUserTextChanged(user: String, loadingWhenValid: Boolean) {
        // Empty text yields NONE before any RUT check. For example, a valid RUT with
        // loadingWhenValid true gives LOADING, and invalid non-empty text gives CLEAR.
        val mode = when {
            user.isEmpty() -> UserIconMode.NONE
            user.isRutValid() -> if (loadingWhenValid) UserIconMode.LOADING else UserIconMode.CHECK
            else -> UserIconMode.CLEAR
        }

        changeMode(mode)
    }

    override fun changeMode(mode: UserIconMode) {
        // postValue hands the value to the main thread, so observers receive it later rather than
        // during this call.
        _userIconMode.postValue(mode)
    }

}
