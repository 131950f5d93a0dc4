package cl.reign.smu.sso.ui.util.usericondelegate

import androidx.lifecycle.LiveData
import cl.reign.smu.sso.ui.login.util.UserIconMode

/**
 * Holds the user field's icon mode as LiveData so the view can always render the result of the
 * last validation.
 */
interface UserIconViewModelDelegate {
    /**
     * LiveData that represents the last mode validated
     * */
    val userIconMode: LiveData<UserIconMode>

    /**
     * Handle user text changes to change the way the user and should be validated
     * @param user new text to validate
     * @param loadingWhenValid use the mode loading instead of check when the text is a valid RUT
     * */
    fun onUserTextChanged(user: String, loadingWhenValid: Boolean = false)

    /**
     * Changes the last [userIconMode] used to validate the user
     * @param mode new mode to assign
     * */
    fun changeMode(mode: UserIconMode)
}
