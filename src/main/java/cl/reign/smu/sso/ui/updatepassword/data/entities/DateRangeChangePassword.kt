/*
 * Password-change window: start and end dates plus an optional limit date.
 */
package cl.reign.smu.sso.ui.updatepassword.data.entities

import java.util.Date

data class DateRangeChangePassword(
    val start: Date,
    val end: Date,
    val limit: Date?
)
