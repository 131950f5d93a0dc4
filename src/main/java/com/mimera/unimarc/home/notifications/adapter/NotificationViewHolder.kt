/*
 * Caches the title, description, image and time views from a notification item binding, so the
 * adapter fills them on each bind without looking them up again.
 */
package com.mimera.unimarc.home.notifications.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.databinding.ItemNotificationLayoutBinding

class NotificationViewHolder(itemView: ItemNotificationLayoutBinding) :
    RecyclerView.ViewHolder(itemView.root) {
    val title: TextView = itemView.title
    val description: TextView = itemView.description
    val image: ImageView = itemView.image
    val time: TextView = itemView.time
}
