package com.mimera.core.data.entity

/**
 * Every field defaults to null, so callers may set any subset.
 */
class SetNameInfoRequest(
    val name: String? = null,              // Name Info
    var familyName: String? = null,              // Family Name Info
    var nickname: String? = null,              // Nickname Info
    var useNicknameInApp: Boolean? = null              // Use Nickname In App
)
