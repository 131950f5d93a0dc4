package com.mimera.core.constants

/**
 * Shared constant values.
 */
object Constants {

    /**
     * Spanish weekday names, spelled as Locale("es") formats them, indexed by day number. Index 0
     * and index 7 are both Sunday, so 0-6 from Sunday and 1-7 from Monday both resolve.
     */
    val DAYS_OF_WEEK = listOf(
        "domingo",
        "lunes",
        "martes",
        "miércoles",
        "jueves",
        "viernes",
        "sábado",
        "domingo"
    )
}
