/*
 * Pairs a message's full detail with its shorter preview.
 */
package com.mimera.core.data.entity

data class MessageContent(
    val messageDetails: MessageDetail,
    val messagePreview: MessagePreview)
