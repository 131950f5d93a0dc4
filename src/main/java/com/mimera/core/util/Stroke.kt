/*
 * Pairs a stroke width with a packed ARGB colour integer.
 */
package com.mimera.core.util

import androidx.annotation.ColorInt

data class Stroke(
    val width: Float,
    @ColorInt val color: Int
)
