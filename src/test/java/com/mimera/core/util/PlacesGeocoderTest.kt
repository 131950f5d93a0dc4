/*
 * Asks the Geocoder in the running Koin context for predictions on typed text, then for the
 * details of the first prediction, using the stub server. Both calls answer through subscribe, so
 * waitUntil polls the captured value before each assertion. The test expects between one and five
 * predictions, and the first one's details must carry a position.
 */
package com.mimera.core.util

import com.mimera.core.data.entity.AddressDetails
import com.mimera.core.data.entity.AddressPrediction
import com.mimera.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PlacesGeocoderTest {

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun predictionsForTypedTextLeadToAPosition() {
        StubServer.start()
        val geocoder = GlobalContext.get().get<Geocoder>()
        var predictions: List<AddressPrediction>? = null
        geocoder.getPredictions("providencia").subscribe { predictions = it }
        waitUntil { predictions != null }
        assertTrue(predictions!!.isNotEmpty() && predictions!!.size <= 5)
        var details: AddressDetails? = null
        geocoder.getPlaceDetails(predictions!!.first().id).subscribe { details = it }
        waitUntil { details != null }
        // The third argument is the allowed difference when comparing the two doubles.
        assertEquals(-33.4289, details!!.position!!.lat, 1e-6)
    }
}
