/*
 * Callback contract for screen loads and for any SsoEvent subtype.
 */
package cl.reign.smu.sso

interface SsoEventsListener {
    fun onScreenLoaded(screen: SsoScreen)
    fun onEvent(event: SsoEvent)
}
