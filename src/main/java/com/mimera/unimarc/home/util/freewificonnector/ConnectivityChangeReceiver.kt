/*
 * Watches Wi-Fi networks through a ConnectivityManager callback and forwards availability changes
 * to a single Listener. enable and disable toggle registration, and the enabled flag keeps the
 * callback registered at most once at a time.
 */
package com.mimera.unimarc.home.util.freewificonnector

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.mimera.core.extensions.log

class ConnectivityChangeReceiver(
    private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {

    private var enabled = false
    private val networkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
    private var listener: Listener? = null

    /**
     * Calling enable again only replaces the listener; it does not register the callback a second
     * time.
     */
    fun enable(l: Listener) {
        this.listener = l
        if (!enabled) {
            enabled = true
            connectivityManager.registerNetworkCallback(networkRequest, this)
        }
    }

    /**
     * The listener is kept after disable, but no events reach it while the callback is
     * unregistered.
     */
    fun disable() {
        if (enabled) {
            enabled = false
            connectivityManager.unregisterNetworkCallback(this)
        }
    }

    /**
     * Checks the active network of any transport, not only the Wi-Fi networks this callback
     * watches.
     */
    fun isConnectedToInternet(): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    override fun onAvailable(network: Network) {
        listener?.onNetworkAvailable()
        log("available $network")
        log("info ${connectivityManager.activeNetworkInfo}")
    }

    override fun onLost(network: Network) {
        listener?.onNetworkLost()
        log("lost $network")
    }

    interface Listener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }
}
