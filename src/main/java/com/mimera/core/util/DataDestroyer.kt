package com.mimera.core.util

/**
 * Removes data kept on the device outside the app's preferences, such as web storage.
 */
interface DataDestroyer {
    fun destroy()
}
