package cl.reign.smu.sso.ui.util.usericondelegate

import cl.reign.smu.sso.ui.login.util.UserIconMode
import com.google.android.material.textfield.TextInputLayout

/**
 * A delegate that provides methods to change the mode of a TextInputLayout
 * */
interface UserIconViewDelegate {
    /**
     * Change the attributes of the a TextInputLayout according the parameter [mode]
     * @param textInputLayout TextInputLayout to change
     * @param mode new mode used to validate
     * */
    fun changeEndIconMode(textInputLayout: TextInputLayout, mode: UserIconMode)
}
