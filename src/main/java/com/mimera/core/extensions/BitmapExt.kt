/*
 * Bitmap helpers for map markers and image files. Drawables become bitmaps or scaled Google Maps
 * marker descriptors, and image files are downsampled and rewritten in place as JPEG.
 */
package com.mimera.core.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import java.io.File
import java.io.FileOutputStream

const val GOOGLE_MAPS_MARKER_SIZE = 30

fun Bitmap.resizeToGoogleMap(): Bitmap {
    val size = Math.max(width, height).getPercentageOfValue(GOOGLE_MAPS_MARKER_SIZE.toPixels())
    return resize(width.percentage(size).toInt(), height.percentage(size).toInt())
}

fun Bitmap.resize(width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(
    this,
    width,
    height,
    false
)

/**
 * Only a BitmapDrawable yields an icon; any other drawable returns null.
 */
fun Drawable.getIconForMap(): BitmapDescriptor? = when (this) {
    is BitmapDrawable -> this
    else -> null
}?.bitmap?.resizeToGoogleMap()?.let { resized ->
    BitmapDescriptorFactory.fromBitmap(resized)
}

fun Drawable.toBitmap(): Bitmap {
    val width = intrinsicWidth
    val height = intrinsicHeight
    val oldBounds = Rect(bounds)
    // Drawables without an intrinsic size report -1, which makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Bounds are set to the intrinsic size so draw fills the whole bitmap, then restored so the
    // drawable's existing placement is unchanged.
    setBounds(0, 0, width, height)

    draw(Canvas(bitmap))
    bounds = oldBounds
    return bitmap
}

/**
 * Resizes image File
 */
fun File.resizeImage(scaleTo: Int = 1024) {
    val bmOptions = BitmapFactory.Options()
    // This first pass reads only the dimensions, without allocating pixels.
    bmOptions.inJustDecodeBounds = true
    BitmapFactory.decodeFile(absolutePath, bmOptions)
    val wReal = bmOptions.outWidth
    val hReal = bmOptions.outHeight
    // Integer division: 3000x2000 at 1024 gives max(2, 1) = 2. An image under 1024 on both sides
    // gives 0, which the decoder treats as no downsampling.
    val scaleFactor = Math.max(wReal / scaleTo, hReal / scaleTo)
    bmOptions.inJustDecodeBounds = false
    bmOptions.inSampleSize = scaleFactor

    // If decoding fails, the file is left unchanged.
    BitmapFactory.decodeFile(absolutePath, bmOptions)?.apply {
        // Overwrites the source file with JPEG at quality 75, whatever its original format was.
        FileOutputStream(this@resizeImage).use { fos ->
            compress(Bitmap.CompressFormat.JPEG, 75, fos)
            recycle()
        }
    }
}
