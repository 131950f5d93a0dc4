/*
 * Request body that lists the notification strings to update.
 */
package com.mimera.core.data.entity

/**
 * A plain class, so it has no generated equals or copy.
 */
class UpdateNotificationsRequest(
    val notifications: List<String>
)
