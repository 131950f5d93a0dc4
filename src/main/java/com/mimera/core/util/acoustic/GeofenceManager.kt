/*
 * A single switch for enabling location support, hiding the SDK.
 */
package com.mimera.core.util.acoustic

interface GeofenceManager {
    fun enable()
}
