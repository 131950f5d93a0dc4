/*
 * Lists four user icon states: none, clear, check and loading.
 */
package cl.reign.smu.sso.ui.login.util

enum class UserIconMode {
    NONE, CLEAR, CHECK, LOADING
}
