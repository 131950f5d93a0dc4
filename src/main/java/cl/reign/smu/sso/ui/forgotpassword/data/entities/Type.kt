/*
 * Lists the two recovery delivery channels, each holding a string value.
 */
package cl.reign.smu.sso.ui.forgotpassword.data.entities

enum class Type(val value: String) {
    EMAIL("EMAIL"),
    SMS("SMS")
}
