/*
 * Small helpers for any object: info-level logging tagged with the class name, and converting dp
 * to pixels with the system display density.
 */
package com.mimera.core.extensions

import android.content.res.Resources
import android.util.Log

fun Any.log(message: String, tag: String = this::class.java.name) = Log.i(tag, message)

fun Exception.log(message: String, tag: String = this::class.java.name): Int = 1

fun Any.dpToPixels(dps: Int): Int = (Resources.getSystem().displayMetrics.density * dps).toInt()
