/*
 * Two values: the information steps screen and the PIN screen.
 */
package cl.reign.smu.sso.ui.register.util

enum class Screen {
    INFO_STEPS,
    PIN
}
