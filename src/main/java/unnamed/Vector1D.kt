/*
 * Wraps one Double as a Keyframable whose values() is a one-element list, e.g. [value].
 */
package unnamed

import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.Keyframable

import java.io.Serializable

data class Vector1D(val value: Double): Keyframable, Serializable {
    override fun values(): List<Double> {
        return listOf(value)
    }
}
