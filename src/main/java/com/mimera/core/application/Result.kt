/*
 * Outcome of an operation: either a data value or a thrown exception.
 */
package com.mimera.core.application

sealed class Result<out T: Any> {
    data class Success<out T: Any>(val data: T): Result<T>()
    data class Error(val exception: Throwable): Result<Nothing>()
}
