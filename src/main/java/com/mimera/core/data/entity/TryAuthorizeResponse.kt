package com.mimera.core.data.entity

/**
 * The alvi flags are nullable, so an absent value (null) stays distinct from false.
 */
data class TryAuthorizeResponse(
    val profile: Profile,
    val exists: Boolean,
    val formatIdLogged: List<String>,
    val alviRejected: Boolean?,
    val alviFirstBlock: Boolean?,
    val allowsRegistrationAlvi: Boolean?,
    val alviRequireMerchantFile: Boolean?,
    val behavior: Behavior
)
