package com.mimera.core.util

import android.util.Base64

/**
 * Decoder on android.util.Base64. JWT segments use the URL-safe alphabet without padding.
 */
class DecoderImpl : Decoder {

    override fun decodeToken(jwt: String): String {
        // A string without a payload segment makes this throw, like any other malformed token.
        val payload = jwt.split(TOKEN_SEPARATOR)[PAYLOAD_INDEX]
        return String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
    }

    override fun decodeToString(base64: String): String = String(decode(base64), Charsets.UTF_8)

    override fun decode(base64: String): ByteArray = Base64.decode(base64, Base64.DEFAULT)

    companion object {
        private const val TOKEN_SEPARATOR = "."
        private const val PAYLOAD_INDEX = 1
    }
}
