/*
 * Plays a video from a URL and adds a media controller below it once the player is prepared and
 * reports a size. The constructor adds a centered VideoView whose id anchors the controller's
 * BELOW rule. setUrl wires the listeners and starts playback. Each click on the video shows the
 * controller and starts a new timer that hides it again; the size and click listeners share the
 * controller and timer fields.
 */
package com.mimera.core.util.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import com.mimera.core.R
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.CountDownTimer

class DialogVideoPlayer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val video: VideoView

    private var mediaController: MediaController? = null
    private var timer: CountDownTimer? = null

    init {
        video = VideoView(context).apply {
            // The id lets the controller be placed BELOW the video later.
            id = R.id.video

            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
            }

            // VideoView is not a view group, so this addView goes to the player layout and makes
            // the video its child.
            addView(this)
        }
    }

    fun setUrl(url: String) {
        video.run {
            // The controller is built only after preparation and a size change, so mediaController
            // stays null until then and earlier clicks show nothing.
            setOnPreparedListener { mp ->
                mp.setOnVideoSizeChangedListener { _, _, _ ->
                    MediaController(context).apply {
                        mediaController = this

                        setAnchorView(video)

                        // Remove the MediaController from its parent layout first.
                        val controller = this

                        (parent as ViewGroup).removeView(controller)

                        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                            addRule(BELOW, R.id.video)
                        }
                        // Finally add the Controller to main layout.
                        controller.layoutParams = layoutParams

                        this@DialogVideoPlayer.addView(controller)

                        // The controller starts hidden and appears only on click.
                        controller.toggleVisibility(false)

                        video.setMediaController(controller)
                    }
                }
            }

            // Setting the video´s url
            setVideoURI(Uri.parse(url))

            // Focus on the video.
            bringToFront()
            requestFocus()

            // Start playing the video.
            start()

            setOnClickListener {
                mediaController?.toggleVisibility(true)

                // Stop the previous timer
                timer?.stop()

                // Keep the media controller showing for some seconds.
                timer = CountDownTimer(MEDIA_CONTROLLER_DURATION, MEDIA_CONTROLLER_DURATION) {
                    mediaController?.toggleVisibility(false)

                    // Clearing the field leaves the next click no timer to stop.
                    timer = null
                }.apply {
                    start()
                }
            }
        }
     }

    companion object {
        // Amount of time that the controls are displayed after interaction with the user.
        private const val MEDIA_CONTROLLER_DURATION: Long = 3000
    }
}
