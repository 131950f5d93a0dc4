package com.mimera.unimarc.home.notifications

import com.mimera.core.extensions.data
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.DateFormatter
import com.mimera.core.util.view.sectionedadapter.Section
import com.mimera.unimarc.home.data.Notification
import com.mimera.unimarc.home.domain.GetNotificationsUseCase
import com.mimera.unimarc.home.notifications.domain.MarkNotificationAsReadUseCase

/**
 * Loads the inbox on every subscribe and groups it by day. Binds itself to the view on
 * construction.
 */
class NotificationsPresenter(
    private val view: NotificationsContract.View,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val dateFormatter: DateFormatter,
    private val markNotificationAsReadUseCase: MarkNotificationAsReadUseCase
) : NotificationsContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        view.showLoading(true)
        getNotificationsUseCase(null) {
            // Loading is hidden on failure too; the list then keeps what it showed before.
            view.showLoading(false)
            if (isSuccess) {
                view.showNotifications(data, sectionsOf(data))
            } else {
                error.printStackTrace()
            }
        }
    }

    /**
     * The notifications arrive newest first, so a new header starts wherever the day-based
     * relative text, such as "hace 2 días", changes from the previous row.
     */
    private fun sectionsOf(notifications: List<Notification>): MutableList<Section> {
        val sections = mutableListOf<Section>()
        var lastTitle: String? = null
        notifications.forEachIndexed { index, notification ->
            val title = dateFormatter.getRelativeTimeSpanString(notification.dateCreated)
            if (title != lastTitle) {
                sections.add(Section(index, title))
                lastTitle = title
            }
        }
        return sections
    }

    override fun onNotificationClicked(notification: Notification) {
        // A read notification has nothing left to report.
        if (notification.isRead) return

        markNotificationAsReadUseCase(listOf(notification)) {
            // On failure the row keeps its unread background, so the user can tap it again.
            if (isSuccess) {
                notification.isRead = true
                view.showNotificationRead(notification)
            }
        }
    }

    override fun unsubscribe() {
        getNotificationsUseCase.dispose()
        markNotificationAsReadUseCase.dispose()
    }
}
