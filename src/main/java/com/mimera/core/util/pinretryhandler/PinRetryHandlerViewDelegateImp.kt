/*
 * Turns each of the two error cases into an alert with an empty title and the matching string
 * resource, shown from the given fragment.
 */
package com.mimera.core.util.pinretryhandler

import androidx.fragment.app.Fragment
import com.mimera.core.R
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate

class PinRetryHandlerViewDelegateImp(private val fragment: Fragment): PinRetryHandlerViewDelegate {
    override fun displayError() {
        showAlert(R.string.general_error)
    }

    override fun displayRetryError() {
        showAlert(R.string.retry_pin_error_message)
    }

    private fun showAlert(messageId: Int) {
        // Nothing is shown while the fragment has no context, such as when it is detached.
        fragment.context?.let {
            fragment.showAlertDialog("", it.getString(messageId)) { _, _ -> }
        }
    }
}
