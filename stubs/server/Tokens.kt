// Stands in for: the token signing of the servers the app talks to (the Cognito user pool behind
// the sign-in, auth-service.example's app tokens, its device tokens). Tokens are JWTs (the app
// decodes their payload: TokenInfo, the SafetyNet token's exp) signed HS256 with a key made when
// the server starts, or opaque random strings (refresh tokens). Each replacement remembers what it
// issued; this only makes and reads them.
package stubs.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Tokens {
    private val random = SecureRandom()
    private val key = ByteArray(32).also { random.nextBytes(it) }

    /** A signed JWT carrying [claims]; a fresh jti keeps every token distinct. */
    fun jwt(claims: JsonObject): String {
        val payload = claims.deepCopy().apply { addProperty("jti", opaque(12)) }
        val header = encode(Json.obj("alg" to "HS256", "typ" to "JWT").toString().toByteArray())
        val body = encode(payload.toString().toByteArray())
        return "$header.$body.${sign("$header.$body")}"
    }

    /** The claims of a JWT this instance signed, or null (bad shape or signature). */
    fun claims(token: String): JsonObject? {
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        return payload(token)
    }

    fun opaque(bytes: Int = 32): String = encode(ByteArray(bytes).also { random.nextBytes(it) })

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return encode(mac.doFinal(data.toByteArray()))
    }

    companion object {
        /** Seconds since the epoch, on the clock the app under test sees. */
        fun now(): Long = System.currentTimeMillis() / 1000

        /** The payload of any JWS/JWT (no signature check), or null when it is not one. */
        fun payload(token: String): JsonObject? = try {
            val parts = token.split('.')
            if (parts.size != 3) null
            else Json.parse(String(Base64.getUrlDecoder().decode(parts[1]))).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }

        fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
