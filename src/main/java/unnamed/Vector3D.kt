package unnamed

import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.Keyframable

import java.io.Serializable

/**
 * A position, anchor point or scale; values() returns x, y, z in that order.
 */
data class Vector3D(val x: Double, val y: Double, val z: Double): Keyframable, Serializable {
    override fun values(): List<Double> {
        return listOf(x, y, z)
    }
}
