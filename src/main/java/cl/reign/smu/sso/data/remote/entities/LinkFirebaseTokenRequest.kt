/*
 * Body posted by linkFirebaseToken, carrying one Firebase ID token string.
 */
package cl.reign.smu.sso.data.remote.entities

data class LinkFirebaseTokenRequest(
  val firebaseIdToken: String
)
