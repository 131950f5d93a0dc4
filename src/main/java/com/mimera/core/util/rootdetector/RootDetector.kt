/*
 * A single check that reports whether the device counts as rooted.
 */
package com.mimera.core.util.rootdetector

interface RootDetector {
    fun isDeviceRooted(): Boolean
}
