/*
 * Error details nested in a ServerError body; meta may carry retryAfter.
 */
package cl.reign.smu.sso.data.remote.entities

data class Error(
  val statusCode: Int,
  val code: String,
  val message: String?,
  val meta: Meta?
)
