package com.mimera.unimarc.home.notifications

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.core.util.view.sectionedadapter.Section
import com.mimera.unimarc.home.data.Notification

/**
 * Contract for the notifications inbox: the presenter loads the messages and marks them read, the
 * view lists them under their section headers.
 */
interface NotificationsContract {

    interface View : BaseView<Presenter> {

        fun showLoading(show: Boolean)

        /**
         * Each section starts at the position of its first notification in the list.
         */
        fun showNotifications(notifications: List<Notification>, sections: MutableList<Section>)

        fun showNotificationRead(notification: Notification)
    }

    interface Presenter : BasePresenter {

        fun onNotificationClicked(notification: Notification)
    }
}
