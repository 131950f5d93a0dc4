/*
 * Pairs a pending email change with the date it expires.
 */
package com.mimera.core.data.entity

import java.io.Serializable
import java.util.Date

data class EmailPending(
    val expireAt: Date,
    val payload: EmailPendingPayload
) : Serializable
