/*
 * Groups a Provider with an optional display name, email and photo URL.
 */
package cl.reign.smu.sso.data.remote.entities

data class UserFirebase(
    val provider: Provider,
    val displayName: String?,
    val email: String?,
    val photoUrl: String?
)
