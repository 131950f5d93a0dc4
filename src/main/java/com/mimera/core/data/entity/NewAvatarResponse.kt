/*
 * Carries the newAvatar and uploadUrl strings together as one immutable value.
 */
package com.mimera.core.data.entity

data class NewAvatarResponse(
    val newAvatar: String,
    val uploadUrl: String
)
