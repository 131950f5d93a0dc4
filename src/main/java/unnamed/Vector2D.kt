package unnamed

import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.Keyframable

import java.io.Serializable

/**
 * A 2-D value (size, tangent, anchor); values() returns x, y.
 */
data class Vector2D(val x: Double, val y: Double): Keyframable, Serializable {
    override fun values(): List<Double> {
        return listOf(x, y)
    }
}
