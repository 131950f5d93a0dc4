/*
 * Carries the Unicard status, opening URL, phone text, auth status and WhatsApp flag that Gson
 * reads from a JSON response.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnicardOptions(
    @SerializedName("unicardStatus") val approved: UnicardStatus?,
    @SerializedName("unicardOpeningUrl") val url: String?,
    @SerializedName("phoneObfuscated") val phoneObfuscated: String?,
    @SerializedName("authStatus") val authStatus: AuthStatus,
    @SerializedName("enabledWhatsApp") val whatsAppEnabled: Boolean
) : Serializable
