/*
 * Declares start, pause and stop controls and a running-state flag.
 */
package com.mimera.core.util

interface Timer {
    val isRunning: Boolean
    fun pause()
    fun start()
    fun stop()
}
