/*
 * Pairs a whole-number amount with its unit, minutes or seconds.
 */
package cl.reign.smu.sso.ui.forgotpassword.util

sealed class Duration(val value: Int) {
    class Minutes(value: Int) : Duration(value)
    class Seconds(value: Int) : Duration(value)
}
