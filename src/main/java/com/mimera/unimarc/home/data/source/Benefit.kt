/*
 * Holds a serializable benefit record and maps its free-text type to an enum, treating any
 * unrecognised text as a plain benefit.
 */
package com.mimera.unimarc.home.data.source

import java.io.Serializable

data class Benefit(
    val type: String,
    val title: String,
    val description: String,
    val textAction: String,
    val cover: String?,
    val attached: String?
): Serializable {
    companion object {
        const val TYPE_BENEFIT = "beneficio"
        const val TYPE_CONTEST = "concurso"

        enum class Type(val value: String) {
            BENEFIT(TYPE_BENEFIT),
            CONTEST(TYPE_CONTEST)
        }
    }
}

/**
 * The type is lowercased before matching, so "Concurso" gives CONTEST, while any other text, such
 * as "otro" or an empty string, falls back to BENEFIT.
 */
fun Benefit.getType(): Benefit.Companion.Type {
    return when(type.lowercase()) {
        Benefit.TYPE_BENEFIT -> Benefit.Companion.Type.BENEFIT
        Benefit.TYPE_CONTEST -> Benefit.Companion.Type.CONTEST
        else -> Benefit.Companion.Type.BENEFIT
    }
}
