/*
 * Shared constants: a six-digit PIN length, an argument key string and a year-month-day date
 * pattern.
 */
package cl.reign.smu.sso

object Constants {
    const val PIN_LENGTH = 6
    const val ARG_INFO = "ARG_INFO"
    const val CONTENTFUL_DATE_FORMAT: String = "yyyy-MM-dd"
}
