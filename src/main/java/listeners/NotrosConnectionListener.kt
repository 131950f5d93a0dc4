package listeners

/**
 * Whether the phone is connected through the store WiFi; set from the ping replies and the
 * Satari portal redirects.
 */
class NotrosConnectionListener {

    private var connected = false

    fun setConnection(connected: Boolean) {
        this.connected = connected
    }

    fun isConnected(): Boolean {
        return connected
    }
}
