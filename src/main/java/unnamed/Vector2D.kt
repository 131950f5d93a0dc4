package unnamed

import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.Keyframable

import java.io.Serializable

/**
 * A size, scale or tangent; Jackson writes a tangent as {"x": …, "y": …}, and values() returns
 * x, y in that order.
 */
data class Vector2D(val x: Double, val y: Double): Keyframable, Serializable {
    override fun values(): List<Double> {
        return listOf(x, y)
    }
}
