package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Describes a notification subscription: appKey is sent under the key appkey, and appName and
 * platform have fixed defaults.
 */
data class SubscribeNotificationRequest(
    val deviceId: String,
    val channelId: String,
    @SerializedName("appkey") val appKey: String,
    val appName: String = "APP_CAU",
    val platform: String = "Android"
)
