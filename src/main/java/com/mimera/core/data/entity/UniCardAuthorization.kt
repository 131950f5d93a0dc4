/*
 * Holds an authorization read from JSON keys "_id" and "timeRemaining".
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so the whole object can be passed between components.
 */
data class UniCardAuthorization(
	@SerializedName( "_id" ) val authorizationId: String,
	@SerializedName( "timeRemaining" ) val timeRemaining: Int
) : Serializable
