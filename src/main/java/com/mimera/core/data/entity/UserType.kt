/*
 * Maps user kinds to short codes; @SerializedName makes Gson read and write each constant by its
 * code.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

enum class UserType(val value: String) {
    @SerializedName("I")
    INFERRED("I"),
    @SerializedName("C")
    MERCHANT("C"),
    @SerializedName("P")
    PERSON("P"),
    @SerializedName("P-TU")
    PERSON_CARD("P-TU")
}
