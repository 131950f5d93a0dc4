/*
 * Models one notification; isRead is the only mutable field, so read state changes in place.
 */
package com.mimera.unimarc.home.data

import java.util.Date

data class Notification(
    val id: String,
    val imgUrl: String?,
    val title: String,
    val description: String,
    val dateCreated: Date,
    var isRead: Boolean
)
