/*
 * Wraps any value as the property k, so RKeyFrameGroup's output serialises as {"k": ...}.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

class KValues(val k: Any)
