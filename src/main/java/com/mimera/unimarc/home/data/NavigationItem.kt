/*
 * Models one navigation entry; label, icon and url may each be null.
 */
package com.mimera.unimarc.home.data

data class NavigationItem(
    val label: String?,
    val icon: String?,
    val url: String?,
    val isUnicard: Boolean,
    val type: Type = Type.NAVIGATION
) {
    enum class Type {
        NAVIGATION,
        CARROUSEl
    }
}
