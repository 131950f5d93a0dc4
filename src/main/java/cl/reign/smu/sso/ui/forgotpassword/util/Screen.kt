/*
 * Lists the four screens of the forgot-password flow.
 */
package cl.reign.smu.sso.ui.forgotpassword.util

enum class Screen {
    MAIN, CONFIRM, PIN, PASSWORD
}
