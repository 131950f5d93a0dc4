package cl.reign.smu.sso.data

import cl.reign.smu.sso.data.remote.entities.ServerError

/**
 * Outcome of a data call: Success carries the value, Error the failure that stopped it. Error is
 * Result<Nothing>, so through out variance it fits any Result<T>.
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}

val Result<*>.isSuccess: Boolean
    get() = this is Result.Success

val Result<*>.isError: Boolean
    get() = this is Result.Error

/**
 * Throws ClassCastException on an Error; check isSuccess first.
 */
val <T> Result<T>.data: T
    get() = (this as Result.Success<T>).data

/**
 * Throws ClassCastException on a Success.
 */
val Result<*>.error: Throwable
    get() = (this as Result.Error).exception

@JvmName("isSuccessResult")
fun Result<*>.isSuccess(): Boolean = isSuccess

@JvmName("isErrorResult")
fun Result<*>.isError(): Boolean = isError

@JvmName("getDataOf")
fun <T> Result<T>.getData(): T = data

@JvmName("getErrorOf")
fun Result<*>.getError(): Throwable = error

fun <T> Result<T>.getDataOrNull(): T? = (this as? Result.Success<T>)?.data

/**
 * Transforms the value of a Success; an Error passes through unchanged.
 */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> =
    when (this) {
        is Result.Success -> Result.Success(transform(data))
        is Result.Error -> this
    }

/**
 * Replaces an Error that holds a ServerError with the failure [transform] builds from it; any other
 * result passes through unchanged.
 */
inline fun <T> Result<T>.mapErrorServer(transform: (ServerError) -> Throwable): Result<T> {
    val exception = (this as? Result.Error)?.exception
    return if (exception is ServerError) Result.Error(transform(exception)) else this
}
