/*
 * A Coil transformation that shrinks the input by the sampling factor and blurs it with RSBlur. If
 * RSBlur throws, it falls back to FastBlur. The cache key includes both radius and sampling, so
 * different settings are cached separately.
 */
package com.mimera.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation @JvmOverloads constructor(
    val context: Context, val radius: Int = MAX_RADIUS, private val sampling: Int = DEFAULT_DOWN_SAMPLING
) : Transformation {

    companion object {
        const val MAX_RADIUS = 25
        const val DEFAULT_DOWN_SAMPLING = 1
    }

    override val cacheKey = "BlurTransformation(radius=$radius, sampling=$sampling)"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // These are integer divisions: with sampling 4, a 1001x600 input gives a 250x150 bitmap.
        val scaledWidth = input.width / sampling
        val scaledHeight = input.height / sampling

        var bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(input, 0f, 0f, paint)

        bitmap = try {
            RSBlur.blur(context, bitmap, radius)
        } catch (e: Exception) {
            FastBlur.blur(bitmap, radius, true)
        }

        // The input is recycled here, so callers must not use it after transform returns.
        input.recycle()
        return bitmap
    }

}
