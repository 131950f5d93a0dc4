/*
 * A full-screen dialog that renders one in-app notification as a video, web-loaded content or an
 * image, chosen from its type text. If the notification has an action URL, tapping the web or
 * image view logs an analytics event, opens the URL and dismisses the dialog. A non-blank back
 * action replaces the close button with a back button. Both that button and the system back key
 * hand the action string to onBackClick before the dialog closes.
 */
package com.mimera.unimarc.home.home.util

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.mimera.core.extensions.getAnalyticsTracker
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.openUrl
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.dialog.FullScreenDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.databinding.InAppNotificationDialogLayoutBinding

class InAppNotificationDialog(
    context: Context,
    private val notification: InAppNotification,
    private val onBackClick: (String) -> Unit
) : FullScreenDialog(context) {

    override fun getBackgroundColor(): Int = R.color.timeTextColor

    /**
     * The binding is lazy, so layoutInflater is read when getLayoutView first asks for the root,
     * not while the dialog is being constructed.
     */
    private val binding: InAppNotificationDialogLayoutBinding by lazy {
        InAppNotificationDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): FrameLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The branches are tested in order using case-insensitive substring matches, so a type
        // such as "video/gif" takes the video branch. A type that matches none of them leaves
        // every media view in the state its layout gives it.
        when {
            notification.type.contains("video", ignoreCase = true) -> {
                binding.video.apply {
                    setUrl(notification.media)
                    toggleVisibility(true)
                }
            }
            notification.type.contains("gif", ignoreCase = true) -> {
                binding.webView.apply {
                    toggleVisibility(true)

                    loadUrl(notification.media)
                    notification.actionUrl?.let { url ->
                        setOnClickListener {
                            getAnalyticsTracker().logEvent(AnalyticsEvent.HOME_IN_APP_TAPPED)
                            context.openUrl(url)
                            dismiss()
                        }
                    }
                }
            }
            notification.type.contains("image", ignoreCase = true) -> {
                binding.image.apply {
                    toggleVisibility(true)
                    loadImage(notification.media)
                    notification.actionUrl?.let { url ->
                        setOnClickListener {
                            getAnalyticsTracker().logEvent(AnalyticsEvent.HOME_IN_APP_TAPPED)
                            context.openUrl(url)
                            dismiss()
                        }
                    }
                }
            }
        }

        // A null, empty or whitespace-only action counts as no action, which shows close and hides
        // back; any other action shows back instead.
        val noBackAction = notification.backEnabledAction.isNullOrBlank()

        // Close keeps its space when hidden; back is removed from the layout
        with(binding.close) {
            visibility = if (noBackAction) View.VISIBLE else View.INVISIBLE
            setOnClickListener { dismiss() }
        }

        with(binding.back) {
            visibility = if (noBackAction) View.GONE else View.VISIBLE
            setOnClickListener {
                notification.backEnabledAction?.let(onBackClick)
                dismiss()
            }
        }
    }

    /**
     * Forwards a non-null action to the callback before the normal back handling closes the
     * dialog, in the same way as the back button.
     */
    override fun onBackPressed() {
        notification.backEnabledAction?.let(onBackClick)
        super.onBackPressed()
    }

    /**
     * Removing the dialog's window also dismisses the dialog.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }

}
