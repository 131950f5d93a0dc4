/*
 * Body of the Firebase login POST, holding only the Firebase ID token.
 */
package cl.reign.smu.sso.ui.login.data.remote.entities

data class LoginWithFirebaseRequest(
    val firebaseIdToken: String
)
