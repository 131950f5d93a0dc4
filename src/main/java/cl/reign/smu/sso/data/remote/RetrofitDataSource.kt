/*
 * Runs suspend network calls so subclasses get a Result instead of an exception. A returned value
 * becomes Success, and an HTTP error whose body parses becomes Error(ServerError). Any other
 * failure becomes Error with a prefixed message.
 */
package cl.reign.smu.sso.data.remote

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.remote.entities.ServerError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import java.util.concurrent.CancellationException

open class RetrofitDataSource {
  /**
   * Catch order matters: HttpException is handled first, then cancellation, then everything else.
   */
  protected suspend fun <Out> getResult(call: suspend (() -> Out)): Result<Out> {
    return try {
      Result.Success(call())
    } catch (e: HttpException) {
      // HTTP errors carry a ServerError JSON body
      val gson = Gson()
      val serverError: ServerError? = try {
        gson.fromJson(e.response()?.errorBody()?.string(),
          object:TypeToken<ServerError>(){}.type)
      } catch (parseError: Exception) {
        // If the body is malformed, the generic message below is used instead.
        null
      }
      if (serverError != null) Result.Error(serverError) else error(e.message ?: e.toString())
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      error(e.message ?: e.toString())
    }
  }
}

/**
 * For example, "timeout" becomes the message "Network failed: timeout".
 */
private fun <T> error(message: String): Result<T> {
  return Result.Error(Exception("Network failed: $message"))
}
