package com.mimera.core.util

import java.util.Date

/**
 * Relative descriptions of a date against now, such as "hace 2 días".
 */
interface DateFormatter {

    /**
     * Resolves to whole days.
     */
    fun getRelativeTimeSpanString(date: Date): String

    /**
     * Resolves down to seconds.
     */
    fun getRelativeTimeSpanStringMillis(date: Date): String
}
