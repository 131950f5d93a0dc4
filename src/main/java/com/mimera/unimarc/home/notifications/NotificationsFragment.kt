package com.mimera.unimarc.home.notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimera.core.application.BaseFragment
import com.mimera.core.util.view.sectionedadapter.Section
import com.mimera.unimarc.home.data.Notification
import com.mimera.unimarc.home.databinding.NotificationsFragmentBinding
import com.mimera.unimarc.home.notifications.adapter.NotificationSectionAdapter
import com.mimera.unimarc.home.notifications.adapter.NotificationsAdapter
import org.koin.core.parameter.parametersOf

/**
 * Notifications inbox. Open so screens such as the general notifications one can add their own
 * toolbar on top of the same list.
 */
open class NotificationsFragment :
    BaseFragment<NotificationsFragmentBinding, NotificationsContract.Presenter>(),
    NotificationsContract.View {

    /**
     * Built on first use, after Koin has given the adapter its date formatter, and kept for the
     * whole fragment so a recreated view shows the same rows.
     */
    private val notificationsAdapter by lazy {
        NotificationsAdapter { presenter.onNotificationClicked(it) }
    }

    override fun getLayout(): NotificationsFragmentBinding =
        NotificationsFragmentBinding.inflate(layoutInflater)

    override fun showBottomMenu(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself with this view when it is created.
        getKoin().get<NotificationsContract.Presenter> { parametersOf(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun showNotifications(notifications: List<Notification>, sections: MutableList<Section>) {
        // The headers depend on the list, so a new sectioned adapter wraps the same rows each time.
        binding.list.adapter = NotificationSectionAdapter(notificationsAdapter, sections)
        notificationsAdapter.submitList(notifications)
    }

    override fun showNotificationRead(notification: Notification) {
        // The row object was changed in place, so it is redrawn by position rather than diffed.
        val position = notificationsAdapter.currentList.indexOf(notification)
        if (position >= 0) notificationsAdapter.notifyItemChanged(position)
    }
}
