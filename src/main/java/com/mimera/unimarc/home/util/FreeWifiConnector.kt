/*
 * Contract for a free wifi connector. Connecting and status checks answer through Boolean
 * callbacks, and listeners hear connects and disconnects.
 */
package com.mimera.unimarc.home.util

interface FreeWifiConnector {

    fun connect(callback: (Boolean) -> Unit)

    fun isConnected(callback: (Boolean) -> Unit)

    fun addNetworkListener(listener: Listener)

    fun unsubscribe()

    interface Listener {
        fun onConnected()
        fun onDisconnected()
    }
}
