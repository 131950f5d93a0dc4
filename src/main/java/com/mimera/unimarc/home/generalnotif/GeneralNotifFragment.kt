/*
 * Reuses the notifications screen as a standalone page: it hides the bottom menu, sets an
 * uppercase toolbar title and makes the toolbar visible after the parent's view setup.
 */
package com.mimera.unimarc.home.generalnotif

import android.os.Bundle
import android.view.View

import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.NotificationsFragmentBinding
import com.mimera.unimarc.home.notifications.NotificationsFragment

class GeneralNotifFragment : NotificationsFragment() {

    /**
     * Returning false opts this screen out of the bottom menu.
     */
    override fun showBottomMenu() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(true) {
            this.title = getString(R.string.option_notifications).uppercase()
        }

        (binding as NotificationsFragmentBinding).notifToolbar.toggleVisibility(true)
    }

}
