/*
 * Repeats an overridable task on the handler's thread, which is the main looper by default.
 * start() runs a background timer that posts update after one period and then every period, until
 * stop() cancels it.
 */
package cl.reign.smu.sso.ui.util

import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import java.util.concurrent.TimeUnit

open class Timer(private val handler: Handler = Handler(Looper.getMainLooper())) {

    private var periodMillis = TimeUnit.SECONDS.toMillis(PERIOD_DEFAULT.toLong())
    private var runningTimer: java.util.Timer? = null

    open var period: Int = PERIOD_DEFAULT
        set(value) {
            field = value
            // A change takes effect only at the next start(); for example, 5 seconds becomes 5000
            // ms.
            setPeriodMillis(value.toLong())
        }

    private fun setPeriodMillis(value: Long) {
        periodMillis = TimeUnit.SECONDS.toMillis(value)
    }

    open fun start() {
        // Calling start() again while a timer is running does nothing.
        if (runningTimer == null) {
            val timer = java.util.Timer()
            val task = object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }
            }
            timer.schedule(task, periodMillis, periodMillis)
            runningTimer = timer
        }
    }

    fun stop() = runningTimer?.cancel().also {
        runningTimer = null
    }

    val update = Runnable { task() }

    protected open fun task() {
    }

    companion object {
        private const val PERIOD_DEFAULT = 3
    }
}
