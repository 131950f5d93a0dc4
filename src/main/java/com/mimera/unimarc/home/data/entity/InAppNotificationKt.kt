/*
 * A notification counts as persistent exactly when backEnabledAction is non-null.
 */
@file:JvmName("InAppNotificationKt")

package com.mimera.unimarc.home.data.entity

val InAppNotification.isPersistent get() = backEnabledAction != null
