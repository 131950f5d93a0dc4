/*
 * Joins the store's open Wi-Fi network and reports through one stored callback whether the phone
 * ends up on that network with working internet. If the phone is already on the network, connect
 * validates straight away. Otherwise it turns Wi-Fi on and runs block, which below Android 10
 * selects or adds the open configuration, reconnects and starts a countdown. Either
 * onNetworkAvailable seeing the network or the countdown's block leads to validate or doReturn,
 * and doReturn passes a ping-checked result to cb. The timer and cb are shared by these paths, so
 * connect must run before any of them fire.
 */
package com.mimera.unimarc.home.util.freewificonnector

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.mimera.core.extensions.doIf
import com.mimera.core.extensions.log
import com.mimera.core.extensions.ping
import com.mimera.core.util.CountDownTimer
import com.mimera.unimarc.home.util.FreeWifiConnector
import com.mimera.unimarc.home.util.NotrosHandler

class AndroidFreeWifiConnector(
    private val wifiManager: WifiManager,
    private val notrosHandler: NotrosHandler,
    private val connectivityChangeReceiver: ConnectivityChangeReceiver,
    private val connectivityManager: ConnectivityManager
) : FreeWifiConnector, ConnectivityChangeReceiver.Listener {

    /**
     * Set by connect and read by doReturn; as a lateinit, reading it before the first connect
     * throws.
     */
    private lateinit var cb: (Boolean) -> Unit
    /**
     * Non-null only while a pre-Android 10 join is waiting; onNetworkAvailable checks this to tell
     * whether a join is pending.
     */
    private var timer: CountDownTimer? = null
    private var listener: FreeWifiConnector.Listener? = null

    // Runs on every version: from Android 10 on, joining the network in block does nothing, but a
    // phone already on the store's Wi-Fi is still validated.
    override fun connect(callback: (Boolean) -> Unit) {
        wifiManager.isReachableNetwork()
        cb = callback
        when {
            isConnectedToWifi().not() -> {
                // Enabled before the join starts so that the network changes it causes reach
                // onNetworkAvailable.
                connectivityChangeReceiver.enable(this@AndroidFreeWifiConnector)
                if (wifiManager.isWifiEnabled().not()) {
                    wifiManager.isWifiEnabled = true
                }
                block.doIf({ wifiManager.isWifiEnabled() })
            }
            else -> validate()
        }
    }

    private fun validate() =
        notrosHandler.start(::doReturn)

    /**
     * Clears any pending timer so it cannot report a second result, then calls cb. True is
     * reported only if success, the ping and the network checks all pass: success true with a
     * failed ping gives cb(false).
     */
    private fun doReturn(success: Boolean) {
        timer?.stop()
        timer = null
        isConnected {
            cb(success && it)
        }
    }

    // Runs [pre] below Android 10 (Q), [post] from Android 10 on.
    private fun runPreQ(pre: () -> Unit, post: () -> Unit = {}) {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> pre()
            else -> post()
        }
    }

    /**
     * Below Android 10, finds the saved configuration for the network and forces a reconnect to
     * it; from Android 10 on it reports failure at once.
     */
    private val block: () -> Unit = {
        runPreQ(
            pre = {
                wifiManager.apply {
                    configuredNetworks.find {
                        it.SSID == NETWORK_SSID
                    }?.let { conf ->

                        log("found network ${conf.SSID}")
                        // Disconnecting first and passing true to enableNetwork makes the
                        // reconnect pick this network over others.
                        disconnect()
                        log("disconnected")

                        enableNetwork(conf.networkId, true)
                        log("enabled")

                        reconnect()
                        log("reconnected")

                        // A repeated connect while waiting keeps the existing countdown instead of
                        // starting a second one.
                        if (timer == null) {
                            log("creating timer")
                            timer = CountDownTimer(10000, 10000) {
                                log("validating $timer")
                                when {
                                    // Still off the network when the countdown's block runs means
                                    // the join failed.
                                    isConnectedToWifi() -> validate()
                                    else -> doReturn(false)
                                }
                            }.apply {
                                start()
                            }
                        }

                        log("timer")
                    } ?: run {
                        // If nothing is saved, an open configuration is added. connect is retried
                        // only once that configuration is listed, so the retry finds it; otherwise
                        // the attempt ends with false instead of looping.
                        addNetworkConnection()
                        if (configuredNetworks.any { it.SSID == NETWORK_SSID }) connect(cb) else doReturn(false)
                    }
                }
            },
            post = { doReturn(false) }
        )
    }

    /**
     * Below Android 10, saves an open configuration (no key management). From Android 10 on,
     * requests a Wi-Fi network matching the SSID through a network specifier.
     */
    private fun addNetworkConnection() {
        runPreQ(
            pre = {
                wifiManager.addNetwork(
                    WifiConfiguration().apply {
                        SSID = NETWORK_SSID
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    }
                ).let {
                    log("added network $NETWORK_SSID")
                }
            },
            post = {
                WifiNetworkSpecifier.Builder()
                    .setSsid(NETWORK_SSID)
                    .build()
                    .let { specifier ->

                        NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .setNetworkSpecifier(specifier)
                            .build()
                            .let { request ->

                                connectivityManager
                                    .requestNetwork(request, ConnectivityManager.NetworkCallback())
                            }
                    }
            }
        )
    }

    /**
     * Both conditions must hold: the phone is on the network and the receiver reports internet.
     */
    private fun isConnected() =
        (isConnectedToWifi() && connectivityChangeReceiver.isConnectedToInternet()).also {
            log("is connected $it")
        }

    /**
     * COMPLETED means association and authentication have finished, so a half-made connection does
     * not count.
     */
    private fun isConnectedToWifi() =
        wifiManager.connectionInfo.run {
            ssid == NETWORK_SSID && supplicantState == SupplicantState.COMPLETED
        }

    /**
     * The local checks run inside the ping callback, so they reflect the state when the ping
     * finished.
     */
    override fun isConnected(callback: (Boolean) -> Unit) =
        ping("https://google.com") {
            callback(isConnected() && it)
        }

    override fun onNetworkAvailable() {
        log(wifiManager.connectionInfo.toString())
        // A pending join that lands on the network cancels the countdown and validates early.
        if (timer != null) {
            log("connected to $NETWORK_SSID, name ${wifiManager.connectionInfo.ssid}")
            when (wifiManager.connectionInfo.ssid) {
                NETWORK_SSID -> {
                    log("connected to $NETWORK_SSID, validating")
                    timer?.stop()
                    timer = null
                    validate()
                }
            }
        }

        // Runs whether or not a join is pending, so the listener hears about every validated
        // connection.
        isConnected {
            if (it) {
                listener?.onConnected()
            }
        }
    }

    override fun onNetworkLost() {
        log("connection Lost")
        // Reported for every loss, without checking which network was lost.
        listener?.onDisconnected()
    }

    override fun addNetworkListener(listener: FreeWifiConnector.Listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
        connectivityChangeReceiver.enable(this)
    }

    override fun unsubscribe() {
        this.listener = null
        // Disabling the receiver also stops the network callbacks that a pending connect relies
        // on.
        connectivityChangeReceiver.disable()
    }

    private fun WifiManager.isReachableNetwork() =
        scanResults?.firstOrNull {
            it.SSID == NETWORK_SSID
        } != null

    companion object {
        /**
         * The quotes are part of the value because WifiInfo and WifiConfiguration return SSIDs
         * wrapped in quotes.
         */
        const val NETWORK_SSID = "\"GRATIS_WIFI_CLUB_AHORRO\""
        private const val WAIT_DURATION = 10000L
    }
}
