/*
 * Holds four mutable Doubles; values() returns them as a Keyframable list in r, g, b, a order.
 */
package unnamed

import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.Keyframable

import java.io.Serializable

data class Vector4D(var r: Double, var g: Double, var b: Double, var a: Double): Keyframable, Serializable {
    override fun values(): List<Double> {
        return listOf(r, g, b, a)
    }
}
