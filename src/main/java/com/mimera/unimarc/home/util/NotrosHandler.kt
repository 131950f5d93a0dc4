/*
 * Contract with a single start call that reports a Boolean result through its callback.
 */
package com.mimera.unimarc.home.util

interface NotrosHandler {
    fun start(callback: (Boolean) -> Unit)
}
