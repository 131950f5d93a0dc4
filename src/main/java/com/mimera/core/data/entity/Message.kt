/*
 * Inbox message with send and expiration dates and content; only isRead can change after creation.
 */
package com.mimera.core.data.entity

import java.util.Date

data class Message(
        val inboxMessageId: String,
        val expirationDate: Date,
        val sendDate: Date,
        val content: MessageContent,
        var isRead: Boolean,
        val isDeleted: Boolean)
