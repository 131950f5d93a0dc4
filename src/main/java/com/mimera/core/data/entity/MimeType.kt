/*
 * Holds one MIME type string, which Gson reads from the hyphenated "mime-type" key.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class MimeType(
        @SerializedName("mime-type")
        val mimeType: String
)
