/*
 * A Coil transformation that center-crops the input to a square and paints it into a circle
 * through a shader. It can also draw a stroke ring inset by the stroke width. The cache key
 * encodes the stroke color and width.
 */
package com.mimera.core.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class CircleTransform(val stroke: Stroke? = null) : Transformation {
    override val cacheKey: String = "circle" + (stroke?.let { "-${it.color}-${it.width}" } ?: "")

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val min = min(input.width, input.height)
        val x = (input.width - min) / 2
        val y = (input.height - min) / 2
        val squared = Bitmap.createBitmap(input, x, y, min, min)
        // createBitmap can return the input itself, so the input is recycled here only when a
        // separate bitmap was made.
        if (squared != input) {
            input.recycle()
        }

        val bitmap = Bitmap.createBitmap(min, min, squared.config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        val center = min / 2f
        // The radius shrinks by the full stroke width, and the ring is drawn on that same radius:
        // a 200-pixel square with width 4 gives radius 96.
        val r = center - (stroke?.width ?: 0f)
        canvas.drawCircle(center, center, r, paint)

        stroke?.let {
            val strokePaint = Paint()
            strokePaint.color = it.color
            strokePaint.isAntiAlias = true
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = it.width
            canvas.drawCircle(center, center, r, strokePaint)
        }
        squared.recycle()

        return bitmap
    }
}
