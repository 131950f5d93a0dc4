/*
 * Gives a callback a string of the form "DeviceSecret <token>". A saved token is reused while its
 * exp lies in the future; otherwise a new SafetyNet attestation is requested. The resulting JWS is
 * sent to DeviceSafetyUseCase, and its response is passed on. Any failure calls back with the
 * literal "placeholder". The callback runs at once for a valid saved token, or later from the
 * attestation listeners.
 */
package com.mimera.core.util.safetynet

import com.google.android.gms.safetynet.SafetyNetClient
import com.google.gson.GsonBuilder
import com.mimera.core.domain.DeviceSafetyUseCase
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.core.extensions.log
import com.mimera.core.util.Decoder
import java.security.SecureRandom

class SafetyNetWrapper(
    private val safetyNet: SafetyNetClient,
    private val deviceSafetyUseCase: DeviceSafetyUseCase,
    private val dao: SafetyNetTokenDao,
    private val decoder: Decoder
): SafetyNetWrapperContract {

    override fun verifyWithRecaptcha(cb: (String) -> Unit) {
        // The labelled run lets an expired token fall through to a new attestation, while a valid
        // one returns from the whole method.
        run token@{
            dao.getToken()?.let {
                log("token from preferences")
                val jwt = decoder.decodeToken(it)
                val token = GsonBuilder().setPrettyPrinting().create().fromJson(jwt, Token::class.java)
                // exp is in seconds, so the clock is divided by 1000. With exp 1000 and a clock of
                // 999500 ms, 1000 > 999 and the saved token is reused.
                if (token.exp > System.currentTimeMillis() / 1000) {
                    return cb("DeviceSecret $it")
                }
                return@token
            }
        }

        log("requesting tokeb")
        /*
        * Nonce is a cryptographic term for number or bit that can be used only once. Always generate
        * it using a high quality source of random values.
        * */
        val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }

        safetyNet.attest(nonce, decoder.decodeToString("QUl6YVN5QUxaa0Y2cUxKc2x2cWhHYUtsTURIQl8wR1BvM1hTTlB3"))
            .addOnSuccessListener {
                deviceSafetyUseCase.invoke(DeviceSafetyUseCase.Params(it.jwsResult)) {
                    if (isSuccess()) cb("DeviceSecret ${getData().response}")
                    else cb("placeholder")
                }
            }
            .addOnFailureListener {
                it.printStackTrace()
                cb("placeholder")
            }
    }

}
