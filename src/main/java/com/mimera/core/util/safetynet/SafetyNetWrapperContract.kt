/*
 * Hands its result string to a callback instead of returning it.
 */
package com.mimera.core.util.safetynet

interface SafetyNetWrapperContract {
    fun verifyWithRecaptcha(cb: (String) -> Unit)
}
