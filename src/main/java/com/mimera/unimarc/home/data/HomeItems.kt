/*
 * Groups the home configuration into one immutable value: optional highlight buttons, navigation
 * and delivery lists, and visibility flags.
 */
package com.mimera.unimarc.home.data

import com.mimera.core.data.DeliveryOption

data class HomeItems(
    val highlightButtons: List<HighlightButton>?,
    val fifthFree: HighlightButton?,
    val benefitsClubVisible: Boolean,
    val minimumAndroidVersion: String,
    val navigationItems: List<NavigationItem>,
    val deliveryOptions: List<DeliveryOption>,
    val deliveryVisible: Boolean?,
    val savingVisitsVisible: Boolean
)
