/*
 * FirebaseUI Facebook provider config that, on build, stores the requested email and
 * public_profile permissions in the builder's params before building.
 */
package cl.reign.smu.sso.ui.util.auth

import com.firebase.ui.auth.AuthUI

class SsoFacebookBuilder : AuthUI.IdpConfig.Builder("facebook.com") {

    private fun setSignInOptions() {
        params.putStringArrayList(
            "extra_facebook_permissions",
            arrayListOf("email", "public_profile")
        )
    }

    override fun build(): AuthUI.IdpConfig {
        setSignInOptions()
        return super.build()
    }
}
