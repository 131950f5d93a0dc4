/*
 * Turns a UserIconMode into the end icon of a TextInputLayout. The mode picks both a
 * TextInputLayout end icon mode constant and a drawable, and the changeEndIconMode extension
 * applies the pair in one call.
 */
package cl.reign.smu.sso.ui.util.usericondelegate

import androidx.core.content.ContextCompat
import cl.reign.smu.sso.R
import cl.reign.smu.sso.extensions.changeEndIconMode
import cl.reign.smu.sso.extensions.progressBarDrawable
import cl.reign.smu.sso.ui.login.util.UserIconMode
import com.google.android.material.textfield.TextInputLayout

/**
 * Implementation of [UserIconViewDelegate] to handle the way a TextInputLayout is being changed
 * */
internal class UserIconViewDelegateImp : UserIconViewDelegate {

    override fun changeEndIconMode(textInputLayout: TextInputLayout, mode: UserIconMode) {
        // CHECK and LOADING share the custom icon mode and differ only in their drawable.
        val originalMode = when (mode) {
            UserIconMode.CHECK, UserIconMode.LOADING -> TextInputLayout.END_ICON_CUSTOM
            UserIconMode.CLEAR -> TextInputLayout.END_ICON_CLEAR_TEXT
            UserIconMode.NONE -> TextInputLayout.END_ICON_NONE
        }

        val drawable = when(mode) {
            // Every mode except LOADING gets the check drawable, including CLEAR and NONE, where
            // it is passed along with the built-in mode constant.
            UserIconMode.LOADING -> textInputLayout.progressBarDrawable
            else -> ContextCompat.getDrawable(textInputLayout.context, R.drawable.ic_sso_check)
        }
        textInputLayout.changeEndIconMode(originalMode, drawable)
    }

}
