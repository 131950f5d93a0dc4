/*
 * Request body that sends one Locations object under the locations key.
 */
package com.mimera.core.data.entity

data class LocFormatsRequest(
    val locations: Locations
)
