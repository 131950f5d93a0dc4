/*
 * Carries a name, a balance and an optional rut hash that defaults to null.
 */
package com.mimera.core.data.entity

data class UserProfile(
    val name: String?,
    val totalBalance: Int,
    val rutHash: String? = null
)
