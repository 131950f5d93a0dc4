package com.mimera.core.util

/**
 * Base64 decoding for tokens and payloads.
 */
interface Decoder {

    /**
     * Returns the JSON of a JWT's payload, the middle of its three dot-separated segments.
     */
    fun decodeToken(jwt: String): String

    /**
     * Decodes base64 text into a UTF-8 string.
     */
    fun decodeToString(base64: String): String

    /**
     * Decodes base64 text into its bytes.
     */
    fun decode(base64: String): ByteArray
}
