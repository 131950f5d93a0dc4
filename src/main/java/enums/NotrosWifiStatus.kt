/*
 * Maps each Wi-Fi state to a boolean: true when connected, false otherwise.
 */
package enums

enum class NotrosWifiStatus(val boolean: Boolean) {
    WIFICONNECTED(true),
    WIFIDISCONNECTED(false)
}
