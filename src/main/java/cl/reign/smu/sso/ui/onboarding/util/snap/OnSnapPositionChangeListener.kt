/*
 * Receives the new adapter position each time the snapped item changes.
 */
package cl.reign.smu.sso.ui.onboarding.util.snap

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
