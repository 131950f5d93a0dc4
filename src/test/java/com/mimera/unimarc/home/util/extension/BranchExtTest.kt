/*
 * Checks two Branch list extensions against one user position. sortByPosition orders every store
 * by its distance from the user, and filterByRadius keeps the stores within a radius, nearest
 * first.
 */
package com.mimera.unimarc.home.util.extension

import com.mimera.core.data.entity.Position
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.data.Coordinates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stores are ordered by their distance from the user, and the radius keeps only the near ones. */
@RunWith(RobolectricTestRunner::class)
class BranchExtTest {

    /**
     * Only name and coordinates are set; the remaining fields are null or empty.
     */
    private fun branch(name: String, lat: Double, lon: Double) = Branch(name, Coordinates(lat, lon), null, "", "", "")

    private val user = Position(-33.4372, -70.6506)
    /**
     * The stores are listed out of distance order, so returning the list unchanged would fail.
     */
    private val branches = listOf(
        branch("viña", -33.0246, -71.5518),
        branch("santa lucía", -33.4418, -70.6437),
        branch("plaza", -33.4378, -70.6505),
        branch("providencia", -33.4263, -70.6112)
    )

    @Test
    fun nearestFirst() {
        assertEquals(listOf("plaza", "santa lucía", "providencia", "viña"), branches.sortByPosition(user).map { it.name })
    }

    @Test
    fun radiusKeepsTheNearOnesInOrder() {
        // With 1000 m only plaza, about 70 m off, and santa lucía stay; providencia, a few
        // kilometres away, is dropped. The default radius keeps providencia but drops viña.
        assertEquals(listOf("plaza", "santa lucía"), branches.filterByRadius(user, radius = 1000).map { it.name })
        assertEquals(listOf("plaza", "santa lucía", "providencia"), branches.filterByRadius(user).map { it.name })
    }
}
