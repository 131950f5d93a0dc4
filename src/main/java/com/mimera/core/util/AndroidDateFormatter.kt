/*
 * Formats a date relative to the current clock using Android DateUtils. The plain variant rounds
 * to whole days, and the Millis variant rounds to seconds. Both read the clock on every call.
 */
package com.mimera.core.util

import android.text.format.DateUtils
import java.util.Date

class AndroidDateFormatter : DateFormatter {
    override fun getRelativeTimeSpanString(date: Date): String = getRelativeTimeSpan(date)

    override fun getRelativeTimeSpanStringMillis(date: Date): String =
        getRelativeTimeSpan(date, DateUtils.SECOND_IN_MILLIS)

    private fun getRelativeTimeSpan(date: Date, minResolution: Long = DateUtils.DAY_IN_MILLIS): String =
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), minResolution).toString()
}
