package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Discovered flow types from [SignIn] object.
 */
enum class FlowType {
    /**
     * Gson matches the JSON string "1", not the enum ordinal.
     */
    @SerializedName("1")
    CONTINOUS,

    @SerializedName("2")
    DISCRETE
}
