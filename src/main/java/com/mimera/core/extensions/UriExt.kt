/*
 * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first row, or
 * returns null on any exception.
 */
package com.mimera.core.extensions

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

fun Uri.getRealPathFromUri(context: Context): String? {
    var cursor: Cursor? = null
    return try {
        cursor = context.contentResolver.query(this, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        cursor.getString(columnIndex)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        // Runs on success and failure alike, so the cursor is always closed.
        cursor?.close()
    }
}
