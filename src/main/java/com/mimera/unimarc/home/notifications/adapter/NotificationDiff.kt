package com.mimera.unimarc.home.notifications.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mimera.unimarc.home.data.Notification

/**
 * Rows are matched by id; a row is redrawn when any field, such as isRead, changed.
 */
object NotificationDiff : DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean =
        oldItem == newItem
}
