/*
 * Parsed configuration holding the optional password-change date range.
 */
package cl.reign.smu.sso.ui.updatepassword.data.entities

data class AppConfig(
    val dateChangePassword: DateRangeChangePassword?
)
