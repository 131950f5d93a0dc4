/*
 * Holds the subject line and preview text for a message.
 */
package com.mimera.core.data.entity

data class MessagePreview(val subject: String, val previewContent: String)
