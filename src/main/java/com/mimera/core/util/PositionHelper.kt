/*
 * Contract for testing a possibly null position against bounds and for building bounds from
 * positions.
 */
package com.mimera.core.util

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds

interface PositionHelper {

    fun isInBounds(bounds: PositionBounds, position: Position?): Boolean

    fun getBounds(vararg positions: Position): PositionBounds

}
