/*
 * Formats metres as whole metres up to 999, one-decimal kilometres up to 10, and whole kilometres
 * beyond.
 */
package com.mimera.unimarc.home.util.extension

fun Float.formatDistance() = when {
    this in 0f..999f -> String.format("%d mts", this.toInt())
    this / 1000 <= 10f -> String.format("%.1f Km", this / 1000)
    else -> String.format("%d Km", (this / 1000).toInt())
}
