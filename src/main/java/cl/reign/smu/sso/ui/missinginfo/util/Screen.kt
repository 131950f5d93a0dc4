/*
 * Enumerates the two screens, MAIN and PIN, with no extra data.
 */
package cl.reign.smu.sso.ui.missinginfo.util

enum class Screen {
    MAIN,
    PIN,
}
