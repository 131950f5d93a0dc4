/*
 * Classifies network failures and turns an HTTP error response into an ApiError by parsing its
 * error body as JSON.
 */
package com.mimera.core.extensions

import com.google.gson.GsonBuilder
import com.mimera.core.data.entity.ApiError
import com.mimera.core.data.entity.ErrorBody
import com.mimera.core.data.entity.Meta
import java.net.UnknownHostException
import retrofit2.HttpException

fun Throwable.isApiError(): Boolean {
    return this is HttpException
}

fun Throwable.toApiError(): ApiError {
    return try {
        val body = (this as HttpException).response()!!.errorBody()!!.string()
        GsonBuilder().setPrettyPrinting().create().fromJson(body, ApiError::class.java)!!
    } catch (e: Exception) {
        e.printStackTrace()
        ApiError(
            ErrorBody(
                -1,
                "Error",
                Meta("Error"),
                null
            )
        )
    }
}

fun ApiError.isOTPRetryError(): Boolean {
    // 429 is the HTTP status for too many requests.
    return error.statusCode == 429
}

fun Throwable.isConnectionError(): Boolean {
    return this is UnknownHostException
}
