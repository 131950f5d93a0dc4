/*
 * One day's opening and closing times as plain strings, Serializable.
 */
package com.mimera.unimarc.home.data

import java.io.Serializable

class DaySchedule(
    val day: String,
    val openTime: String,
    val closeTime: String
) : Serializable
