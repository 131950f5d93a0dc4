package cl.reign.smu.sso.data.remote

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.remote.entities.ServerError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

open class RetrofitDataSource {
  /**
   * Wraps a suspend call so callers get Success or Error instead of exceptions.
   */
  protected suspend fun <Out> getResult(call: suspend (() -> Out)): Result<Out> {
    return try {
      Result.Success(call())
    } catch (e: HttpException) {
      // HTTP errors carry a ServerError JSON body
      val gson = Gson()
      // ServerError is itself an Exception, so the parsed body fits Result.Error directly.
      Result.Error(gson.fromJson(e.response()!!.errorBody()!!.string(),
        object:TypeToken<ServerError>(){}.type))
    } catch (e: Exception) {
      error(e.message ?: e.toString())
    }
  }
}

private fun <T> error(message: String): Result<T> {
  return Result.Error(Exception("Network failed: $message"))
}
