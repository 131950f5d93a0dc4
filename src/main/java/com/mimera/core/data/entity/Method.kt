package com.mimera.core.data.entity

import java.io.Serializable

/**
 * Discovered sign-in methods from [SignIn] response.
 */
sealed class Method : Serializable {
    /**
     * Each subclass must supply signContinue, and because Method is Serializable, any field added
     * to a subclass must be serializable too.
     */
    abstract val signContinue: String

    /**
     * [Method] for validate users using phone number.
     */
    class PhoneMethod(
        override val signContinue: String,
        val phoneObfuscated: String
    ) : Method()

    /**
     * [Method] for validate users using email.
     */
    class EmailMethod(
        override val signContinue: String,
        val emailObfuscated: String
    ) : Method()
}
