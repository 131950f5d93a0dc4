/*
 * Declares an empty Serializable type with no fields or behavior.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import java.io.Serializable

class RMarker : Serializable
