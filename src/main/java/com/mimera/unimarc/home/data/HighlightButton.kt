/*
 * A button image and its action, either of which may be null.
 */
package com.mimera.unimarc.home.data

data class HighlightButton(
    val image: String?,
    val action: String?
)
