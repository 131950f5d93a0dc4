package com.mimera.core.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down duration milliseconds on the main thread and runs onTick each time interval has
 * passed, with the milliseconds left. The last tick comes when the time is up, with 0 left, and
 * the timer then stops by itself. stop() inside onTick ends it early.
 *
 * pause() keeps the time left for the next start(); stop() resets it to the full duration.
 */
class CountDownTimer(
    private val duration: Long,
    private val interval: Long = DEFAULT_INTERVAL,
    private val onTick: CountDownTimer.(remaining: Long) -> Unit
) : Timer {

    constructor(duration: Int, onTick: CountDownTimer.(remaining: Long) -> Unit) :
        this(duration.toLong(), DEFAULT_INTERVAL, onTick)

    private val handler = Handler(Looper.getMainLooper())
    private var remaining = duration
    private var running = false

    // Length and start time of the step now being waited for.
    private var step = 0L
    private var stepStart = 0L

    private val tick = Runnable {
        remaining = (remaining - step).coerceAtLeast(0L)
        stepStart = SystemClock.uptimeMillis()
        if (remaining == 0L) {
            running = false
        }
        onTick(remaining)
        // onTick may have stopped or paused the timer.
        if (running) {
            scheduleStep()
        } else if (remaining == 0L) {
            remaining = duration
        }
    }

    override val isRunning: Boolean
        get() = running

    override fun start() {
        if (running) return
        running = true
        scheduleStep()
    }

    override fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        remaining = (remaining - (SystemClock.uptimeMillis() - stepStart)).coerceAtLeast(0L)
    }

    override fun stop() {
        running = false
        handler.removeCallbacks(tick)
        remaining = duration
    }

    private fun scheduleStep() {
        step = minOf(interval, remaining)
        stepStart = SystemClock.uptimeMillis()
        handler.postDelayed(tick, step)
    }

    companion object {
        private const val DEFAULT_INTERVAL = 1000L
    }
}
