/*
 * Holds a message's full body as a rich content string.
 */
package com.mimera.core.data.entity

data class MessageDetail(val richContent: String)
