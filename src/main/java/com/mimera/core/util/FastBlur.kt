package com.mimera.core.util

import android.graphics.Bitmap

/**
 * Software blur for when RenderScript is not available: three passes of a box blur in each
 * direction, which comes close to a Gaussian blur of the same radius.
 */
object FastBlur {

    private const val PASSES = 3

    /**
     * Blurs bitmap with the given radius in pixels. With canReuseInBitmap and a mutable bitmap
     * the result is written into bitmap itself, otherwise into a copy. A radius below 1 leaves
     * the pixels as they are.
     */
    fun blur(bitmap: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        val result = if (canReuseInBitmap && bitmap.isMutable) bitmap
        else bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return result

        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)
        val buffer = IntArray(width * height)
        result.getPixels(pixels, 0, width, 0, 0, width, height)

        repeat(PASSES) {
            for (y in 0 until height) blurLine(pixels, buffer, y * width, 1, width, radius)
            for (x in 0 until width) blurLine(buffer, pixels, x, width, height, radius)
        }

        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * Averages every pixel of one row or column with its radius neighbours on each side, edge
     * pixels repeating past the ends. The window sums slide along, so each pixel costs the same
     * whatever the radius.
     */
    private fun blurLine(src: IntArray, dst: IntArray, start: Int, stride: Int, length: Int, radius: Int) {
        val window = radius * 2 + 1
        val last = length - 1
        var a = 0
        var r = 0
        var g = 0
        var b = 0
        for (i in -radius..radius) {
            val pixel = src[start + i.coerceIn(0, last) * stride]
            a += pixel ushr 24
            r += (pixel shr 16) and 0xFF
            g += (pixel shr 8) and 0xFF
            b += pixel and 0xFF
        }
        for (i in 0 until length) {
            dst[start + i * stride] =
                ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
            val leaving = src[start + (i - radius).coerceIn(0, last) * stride]
            val entering = src[start + (i + radius + 1).coerceIn(0, last) * stride]
            a += (entering ushr 24) - (leaving ushr 24)
            r += ((entering shr 16) and 0xFF) - ((leaving shr 16) and 0xFF)
            g += ((entering shr 8) and 0xFF) - ((leaving shr 8) and 0xFF)
            b += (entering and 0xFF) - (leaving and 0xFF)
        }
    }
}
