package com.mimera.core.util

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the ISO-8601 dates the services send, with or without seconds, fraction and offset
 * ("2021-05-31T23:59:59.000Z", "2021-05-31T23:59-04:00", "2021-05-31"). Dates without an offset
 * are in the device's time zone.
 */
object DateUtil {

    private val PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd'T'HH:mmZ",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm",
        "yyyy-MM-dd"
    )

    // A trailing Z, or an offset written with a colon, becomes the +hhmm form SimpleDateFormat reads.
    private val UTC_DESIGNATOR = Regex("Z$")
    private val OFFSET_WITH_COLON = Regex("([+-]\\d{2}):(\\d{2})$")
    // Fractions of a second are cut or padded to milliseconds.
    private val FRACTION = Regex("\\.(\\d+)")

    /**
     * Throws ParseException when the text matches none of the forms.
     */
    fun parse(date: String): Date {
        val text = date.trim()
            .replace(UTC_DESIGNATOR, "+0000")
            .replace(OFFSET_WITH_COLON, "$1$2")
            .replace(FRACTION) { "." + it.groupValues[1].padEnd(3, '0').take(3) }
        PATTERNS.forEach { pattern ->
            val position = ParsePosition(0)
            val parsed = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text, position)
            // Only a match of the whole text counts.
            if (parsed != null && position.index == text.length) return parsed
        }
        throw ParseException("Unparseable date: \"$date\"", 0)
    }
}
