/*
 * Gson request body whose single field serializes under the JSON key "refreshToken".
 */
package com.mimera.core.util.network.unauthorizedinterceptor

import com.google.gson.annotations.SerializedName

data class CognitoTokenRefreshRequest(@SerializedName("refreshToken") val refreshToken: String)
