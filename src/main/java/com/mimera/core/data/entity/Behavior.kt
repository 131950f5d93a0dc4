/*
 * Holds one Flow value, which Gson binds from the flowId JSON key.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class Behavior(
    @SerializedName("flowId")
    val flowId: Flow,
)
