/*
 * Binds each notification to a row, filling its text, image, relative time and read-state
 * background. Rows are diffed with NotificationDiff, and a tap passes that row's notification to
 * the listener given at construction.
 */
package com.mimera.unimarc.home.notifications.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.di.InjectionComponent
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.util.DateFormatter
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.Notification
import com.mimera.unimarc.home.databinding.ItemNotificationLayoutBinding
import org.koin.core.component.get

class NotificationsAdapter(
    private val listener: (Notification) -> Unit
) : ListAdapter<Notification, NotificationViewHolder>(NotificationDiff), InjectionComponent {

    /**
     * Resolved through Koin when the adapter is built, via InjectionComponent.
     */
    private val formatter: DateFormatter = get()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(ItemNotificationLayoutBinding.inflate(parent.layoutInflater))

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.description.text = item.description

        // Any failure while starting the image load also falls back to the logo, as does a missing
        // URL.
        try {
            when {
                item.imgUrl != null -> holder.image.loadImage(
                    item.imgUrl,
                    placeHolder = R.drawable.ic_logo
                )
                else -> holder.image.setImageResource(R.drawable.ic_logo)
            }
        } catch (e: Throwable) {
            holder.image.setImageResource(R.drawable.ic_logo)
        }

        // The creation time is shown relative to now and formatted by the injected formatter.
        holder.time.text = formatter.getRelativeTimeSpanStringMillis(item.dateCreated)

        holder.itemView.apply {
            // Read notifications get the primary colour and unread ones get the unread background,
            // so every bind resets a recycled row's colour.
            background = getDrawableFromResources(
                when (item.isRead) {
                    true -> R.color.colorPrimary
                    else -> R.color.notificationUnreadBg
                }
            )
        }

        // The listener is set again on each bind so it captures the current item rather than one
        // from an earlier binding of a recycled row.
        holder.itemView.setOnClickListener {
            listener(item)
        }
    }
}
