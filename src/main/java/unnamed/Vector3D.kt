package unnamed

import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.Keyframable

import java.io.Serializable

/**
 * A 3-D value (position, anchor, scale); values() returns x, y, z.
 */
data class Vector3D(val x: Double, val y: Double, val z: Double): Keyframable, Serializable {
    override fun values(): List<Double> {
        return listOf(x, y, z)
    }
}
