package com.mimera.core.extensions

import com.mimera.core.application.Result

val <T> Result<T>.isSuccess: Boolean
    get() = this is Result.Success<T>

/**
 * Throws ClassCastException on an Error; check isSuccess first.
 */
val <T> Result<T>.data: T
    get() = (this as Result.Success<T>).data

/**
 * Throws ClassCastException on a Success.
 */
val <T> Result<T>.error: Throwable
    get() = (this as Result.Error<T>).exception
