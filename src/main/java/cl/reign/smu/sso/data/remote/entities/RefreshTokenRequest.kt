package cl.reign.smu.sso.data.remote.entities

/**
 * Body of POST auth/token/refresh.
 */
data class RefreshTokenRequest(
  val refreshToken: String
)
