/*
 * Holds the new email address and is Serializable, as EmailPending is.
 */
package com.mimera.core.data.entity

import java.io.Serializable

data class EmailPendingPayload(
    val newEmail: String
) : Serializable
