/*
 * Groups the access, ID and refresh token strings as one immutable value.
 */
package cl.reign.smu.sso.datasource

data class Tokens(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String
)
