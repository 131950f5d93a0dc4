/*
 * Maps the JSON key _id to documentId and keeps createdAt and lastNotified as plain strings, not
 * parsed dates.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class EmailSentApiResponse(

    @SerializedName("_id")
    val documentId: String,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("lastNotified")
    val lastNotified: String
)
