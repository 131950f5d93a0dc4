package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie

/**
 * A bitmap's width and height in pixels.
 */
data class Sizes(val width: Double, val height: Double)
