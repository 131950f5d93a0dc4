/*
 * Holds a list of Message items as a single response value.
 */
package com.mimera.unimarc.home.data.entity

import com.mimera.core.data.entity.Message

data class WcaNotificationResponse(val messages: List<Message>)
