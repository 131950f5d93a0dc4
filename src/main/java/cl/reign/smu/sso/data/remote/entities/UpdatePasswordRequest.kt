/*
 * Holds the previous and proposed passwords in a plain class, so it has no generated equals or
 * copy.
 */
package cl.reign.smu.sso.data.remote.entities

class UpdatePasswordRequest(
    val previousPassword: String,
    val proposedPassword: String
)
