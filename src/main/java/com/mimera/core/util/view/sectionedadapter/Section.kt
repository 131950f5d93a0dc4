package com.mimera.core.util.view.sectionedadapter

/**
 * A header shown before the base adapter's item at firstPosition.
 */
class Section(val firstPosition: Int, val title: CharSequence)
