package cl.reign.smu.sso.ui.login.view

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cl.reign.smu.sso.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Explains how signing in with a social network works: the network must first be linked to an
 * account created with the RUT.
 */
internal class RegisterInfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.sso_register_info_title)
            .setMessage(R.string.sso_register_info_message)
            .setPositiveButton(R.string.sso_ok_label) { _, _ -> dismiss() }
            .create()
}
