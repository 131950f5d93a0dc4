/*
 * Contract to reset sessions, start provider sign-in from a fragment, and report the result
 * through a callback.
 */
package cl.reign.smu.sso.ui.util.auth

import androidx.fragment.app.Fragment

interface AuthHandler {
    fun init()
    fun signInWith(idp: Idp, fragment: Fragment)
    fun handleResult(requestCode: Int, resultCode: Int, cb: (Boolean, String?) -> Unit)
}
