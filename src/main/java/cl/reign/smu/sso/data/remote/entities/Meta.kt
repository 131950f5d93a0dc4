/*
 * Optional error metadata; retryAfter is null when the server omits it.
 */
package cl.reign.smu.sso.data.remote.entities

data class Meta(
  val retryAfter: Int?
)
