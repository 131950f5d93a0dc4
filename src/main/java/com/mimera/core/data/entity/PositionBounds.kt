/*
 * Bounds a rectangle by two corners, so Position must be serializable too.
 */
package com.mimera.core.data.entity

import java.io.Serializable

data class PositionBounds(val southwest: Position, val northeast: Position) : Serializable
