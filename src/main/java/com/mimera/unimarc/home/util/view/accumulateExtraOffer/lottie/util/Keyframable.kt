/*
 * Values that flatten to a list of doubles, which RKeyFrameGroup serialises.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

interface Keyframable {
    fun values(): List<Double>
}
