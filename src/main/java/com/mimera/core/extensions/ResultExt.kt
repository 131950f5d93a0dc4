/*
 * Shorthand accessors for Result's success flag, value and error.
 */
package com.mimera.core.extensions

import com.mimera.core.application.Result

val <T : Any> Result<T>.isSuccess: Boolean
    get() = this is Result.Success<T>

/**
 * Assumes Success; on an Error the cast throws ClassCastException, so check isSuccess first.
 */
val <T : Any> Result<T>.data: T
    get() = (this as Result.Success<T>).data

val <T : Any> Result<T>.error: Throwable
    get() = (this as Result.Error).exception

/**
 * JvmName keeps this function's JVM name apart from the property getter's.
 */
@JvmName("isSuccessResult")
fun <T : Any> Result<T>.isSuccess(): Boolean = isSuccess

@JvmName("getDataOf")
fun <T : Any> Result<T>.getData(): T = data

@JvmName("getErrorOf")
fun <T : Any> Result<T>.getError(): Throwable = error
