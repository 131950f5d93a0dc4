/*
 * Drives sign-in with Apple, Facebook or Google through FirebaseUI. signInWith picks a provider
 * config. launch then signs out of Firebase and Facebook and starts the sign-in activity with that
 * provider's request code. handleResult must be given the activity result; it fetches a fresh ID
 * token for the signed-in user and passes success and token to the callback.
 */
package cl.reign.smu.sso.ui.util.auth

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.login.LoginManager
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth

class FirebaseAuthHandler(
    private val firebaseAuth: FirebaseAuth,
    private val authUi: AuthUI,
    private val loginManager: LoginManager
) :
    AuthHandler {

    override fun init() {
        firebaseAuth.signOut()
        loginManager.logOut()
    }

    override fun signInWith(idp: Idp, fragment: Fragment) {
        when (idp) {
            Idp.APPLE -> {
                signInWithApple(fragment)
            }
            Idp.FACEBOOK -> {
                signInWithFacebook(fragment)
            }
            Idp.GOOGLE -> {
                signInWithGoogle(fragment)
            }
        }
    }

    private fun signInWithGoogle(fragment: Fragment) {
        launch(
            arrayListOf(
                SsoGoogleBuilder(fragment.requireContext()).build()
            ), REQUEST_CODE_GOOGLE, fragment
        )
    }

    private fun signInWithApple(fragment: Fragment) {
        launch(
            arrayListOf(
                AuthUI.IdpConfig.AppleBuilder().setScopes(arrayListOf("email", "name")).build()
            ), REQUEST_CODE_APPLE, fragment
        )
    }

    private fun signInWithFacebook(fragment: Fragment) {
        launch(
            arrayListOf(
                SsoFacebookBuilder().build()
            ), REQUEST_CODE_FACEBOOK, fragment

        )
    }

    override fun handleResult(requestCode: Int, resultCode: Int, cb: (Boolean, String?) -> Unit) {
        // Results with any other request code are ignored, and the callback is never called for
        // them.
        when (requestCode) {
            REQUEST_CODE_APPLE, REQUEST_CODE_FACEBOOK, REQUEST_CODE_GOOGLE -> {
                // A non-OK result, such as a cancelled activity, reports failure with no token.
                if (resultCode == Activity.RESULT_OK) {
                    // getIdToken(true) forces a token refresh instead of using a cached one, and
                    // the result arrives asynchronously in the listener.
                    firebaseAuth.currentUser!!.getIdToken(true)
                        .addOnCompleteListener {
                            // A failed task throws on result, so only read it on success
                            cb(it.isSuccessful, if (it.isSuccessful) it.result?.token else null)
                        }
                } else {
                    cb(false, null)
                }
            }
        }
    }

    private fun launch(providers: ArrayList<AuthUI.IdpConfig>, code: Int, fragment: Fragment) {
        // Clearing earlier sessions first makes each launch start from a signed-out state.
        init()
        fragment.startActivityForResult(
            authUi.createSignInIntentBuilder()
                .setIsSmartLockEnabled(false)
                .setAvailableProviders(providers)
                .build(),
            code
        )
    }

}
