/*
 * Holds a list of Notification items as a single response value.
 */
package com.mimera.unimarc.home.data.entity

import com.mimera.unimarc.home.data.Notification

data class NotificationResponse(val notifications: List<Notification>)
