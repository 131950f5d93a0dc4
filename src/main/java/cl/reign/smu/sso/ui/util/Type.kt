/*
 * Enumerates two kinds, ERROR and WARNING, with no further data.
 */
package cl.reign.smu.sso.ui.util

enum class Type {
    ERROR,
    WARNING,
}
