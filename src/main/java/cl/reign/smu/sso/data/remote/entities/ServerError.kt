/*
 * An exception whose message is the nested Error's message, which may be null.
 */
package cl.reign.smu.sso.data.remote.entities

data class ServerError(
  val error: Error
) : Exception(error.message)
