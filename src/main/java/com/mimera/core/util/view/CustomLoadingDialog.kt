package com.mimera.core.util.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.mimera.core.R
import com.mimera.core.extensions.executeSafely
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Util component that shows a rotating loading spinner dialog.
 *
 * CustomLoadingDialog class
 *
 */
class CustomLoadingDialog(private val context: Context, private val debug: Boolean = false) {

    var cancelable: Boolean = false

    private var dialog: Dialog? = null
    private val animationRotationTime: Long = 500
    /**
     * Counts outstanding show requests. The dialog counts as visible while this is above zero.
     */
    private val counter = AtomicInteger(0)
    private val handler = Handler()

    private val task = Runnable {
        executeSafely {
            dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.decorView?.setBackgroundResource(android.R.color.transparent)
                // cancelable is read when the task runs, so changing it after that has no effect
                // on the current dialog.
                setCancelable(cancelable)

                val view = ImageView(context)

                view.setImageResource(R.drawable.ic_spinner_loading)

                val animation = RotateAnimation(
                    0.0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = animationRotationTime
                    repeatCount = RotateAnimation.INFINITE
                }

                view.startAnimation(animation)
                setContentView(view)

                show()
            }
        }
    }

    private val hideTask = Runnable {
        // Drop all outstanding requests so the dialog is dismissed
        counter.set(1)
        hide()
    }

    private fun isVisible():Boolean {
        return counter.get() > 0
    }

    /**
     * Returns the new request count. Only the first call, at count 0, schedules the dialog. Later
     * calls only increment, so each show needs a matching hide.
     */
    fun show(immediately: Boolean = false): Int? {
        return executeSafely {
            // Check if the task has already been shown
            if(!isVisible()) {
                // Remove the callback event processor.
                handler.removeCallbacks(task)
                handler.removeCallbacks(hideTask)

                // Show the dialog
                if(immediately) {
                    task.run()
                } else {
                    // The dialog appears after TIMEOUT (500 ms). A hide that brings the count back
                    // to 0 before then removes the task, so short requests never show it.
                    handler.postDelayed(task, TIMEOUT)
                }

                // Hide automatically after one minute
                handler.postDelayed(hideTask, TimeUnit.MINUTES.toMillis(1))
            }

            // Increase the amount of requests
            counter.incrementAndGet()
        }
    }

    fun hide(): Unit? {
        return executeSafely {
            // Check if the dialog is shown and then decrease one from the counter
            if (isVisible() && counter.decrementAndGet() == 0) {
                // Remove the callback event processor.
                executeSafely {
                    handler.removeCallbacks(task)
                    handler.removeCallbacks(hideTask)

                    // Dismiss the view
                    dialog?.dismiss()
                }
            }
        }
    }

    fun toggle(isLoading: Boolean, immediately: Boolean = false) {
        if(isLoading) {
            show(immediately)
        } else {
            hide()
        }
    }

    companion object {
        private const val TIMEOUT:Long = 500
    }
}
