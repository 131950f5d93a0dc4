/*
 * Integer and Long helpers for percentages, parity, ranges, and date, currency, ordinal and
 * time-unit formatting.
 */
package com.mimera.core.extensions

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Int.isEven(): Boolean = this % 2 == 0

/**
 * Uses integer division, so 200.getPercentageOfValue(50) gives 5000 / 200 = 25. A zero receiver
 * throws ArithmeticException.
 */
fun Int.getPercentageOfValue(value: Int) = 100 * value / this

infix fun Number.percentage(p: Double) = this.toDouble() * p / 100

infix fun Number.percentage(p: Float) = this.toDouble() * p / 100

infix fun Number.percentage(p: Int) = this.toDouble() * p / 100

fun  Int.toPixels() = dpToPixels(this)

fun Int.toCurrency() = String.format(Locale("es"), "%,d", this)

fun Long.toDate() = String.format("%1\$td-%1tm-%1\$tY", Date(this))

/**
 * For example, 3 gives "3ra un.", and 1 or 11 gives "1 un." with no suffix.
 */
fun Int.toOrdinal(): String = "$this" + when (this) {
  7, 10 -> "ma"
  2 -> "da"
  3 -> "ra"
  4, 5, 6 -> "ta"
  8 -> "va"
  9 -> "na"
  else -> ""
} + " un."

 fun Long.toMinutes() = TimeUnit.MILLISECONDS.toMinutes(this)

 fun Long.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)

fun Int.isBetween(min: Int, max: Int): Boolean = min <= this && this <= max
