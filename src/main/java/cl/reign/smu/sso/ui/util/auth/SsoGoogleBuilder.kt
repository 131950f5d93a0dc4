/*
 * FirebaseUI Google provider config whose build first puts Google sign-in options into the
 * builder's params. Those options request an ID token for the app's web client id and the user's
 * email, so they must be set before super.build().
 */
package cl.reign.smu.sso.ui.util.auth

import android.content.Context
import cl.reign.smu.sso.R
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SsoGoogleBuilder(private val context: Context) :
    AuthUI.IdpConfig.Builder("google.com") {

    private fun setSignInOptions() {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.sso_web_client_id))
            .requestEmail()
            .build()
            .also {
                params.putParcelable("extra_google_sign_in_options", it)
            }
    }

    override fun build(): AuthUI.IdpConfig {
        setSignInOptions()
        return super.build()
    }
}
