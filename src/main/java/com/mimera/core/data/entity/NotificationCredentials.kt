/*
 * Groups five nullable strings, so a caller must handle any of them being absent.
 */
package com.mimera.core.data.entity

data class NotificationCredentials(val endpoint: String?, val appKey: String?, val userId: String?, val channelId: String?, val pushToken: String?)
