/*
 * Shows a full-screen message dialog whose icon, title, message and button text come from a
 * resource set chosen by the Type passed in. The main button dismisses the dialog and then runs
 * the optional onConfirm callback. The close button appears only for ERROR and just dismisses.
 */
package com.mimera.unimarc.home.home.util

import android.content.Context
import android.os.Bundle
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.dialog.FullScreenDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.WifiDialogMessagesLayoutBinding

internal class WifiDialog(
    context: Context,
    private val type: Type,
    private val onConfirm: (() -> Unit)? = null
): FullScreenDialog(context) {

    private val binding by lazy { WifiDialogMessagesLayoutBinding.inflate(layoutInflater) }
    /**
     * Maps each Type to its resource ids. Every enum value needs an entry, because onCreate
     * asserts the lookup is non-null.
     */
    private val resources = hashMapOf(
        Type.ERROR to object: Resources {
            override val icon: Int get() = R.drawable.ic_big_error
            override val title: Int get() = R.string.wifi_dialog_error_title
            override val message: Int get() = R.string.wifi_dialog_error_message
            override val button: Int get() = R.string.retry_label
        },
        Type.SUCCESS to object: Resources {
            override val icon: Int get() = R.drawable.ic_check_circle
            override val title: Int get() = R.string.wifi_dialog_success_title
            override val message: Int get() = R.string.wifi_dialog_success_message
            override val button: Int get() = R.string.ready
        },
    )

    override fun getLayoutView() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if a Type is added to the enum without a matching entry in resources.
        val current = resources[type]!!
        binding.apply {
            icon.setImageResource(current.icon)
            title.setText(current.title)
            message.setText(current.message)
            button.apply {
                setText(current.button)
                setOnClickListener {
                    dismiss()
                    onConfirm?.invoke()
                }
            }
            close.apply {
                // For SUCCESS the close button is hidden, leaving the main button as the only
                // shown control.
                toggleVisibility(type == Type.ERROR)
                setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    /**
     * Holds resource ids, not loaded values. onCreate passes them to setImageResource and setText.
     */
    private interface Resources {
        val icon: Int
        val title: Int
        val message: Int
        val button: Int
    }

    enum class Type {
        ERROR, SUCCESS
    }
}
