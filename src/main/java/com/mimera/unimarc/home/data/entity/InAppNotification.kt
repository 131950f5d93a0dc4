/*
 * Holds one in-app notification, with its dates kept as raw strings; savedDate and
 * backEnabledAction default to null.
 */
package com.mimera.unimarc.home.data.entity

data class InAppNotification(
    val id: String,
    val title: String,
    val actionUrl: String?,
    val type: String,
    val media: String,
    val startDate: String,
    val endDate: String,
    val savedDate: String? = null,
    val backEnabledAction: String? = null
)
