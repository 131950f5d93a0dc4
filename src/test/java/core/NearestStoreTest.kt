package core

import android.location.Location
import classes.NotrosSatariParams
import classes.NotrosStore
import enums.NotrosError
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nearest-store rule of the passive Wi-Fi login: a store must lie within 100 km of the position. */
@RunWith(RobolectricTestRunner::class)
class NearestStoreTest {

    private fun store(id: Int, lat: String, lng: String) = JSONObject()
        .put("id", id).put("name", "Unimarc $id").put("identifier", "unimarc_$id").put("latitude", lat).put("longitude", lng)

    private fun errorFor(stores: JSONArray, lat: Double, lng: Double): NotrosError? {
        var error: NotrosError? = null
        val position = Location("test").apply { latitude = lat; longitude = lng }
        InitPassiveStoresCallback(NotrosManager(), position, { error = it }, { }, NotrosSatariParams())(stores)
        return error
    }

    @Test
    fun storesFarFromThePositionAreNotNear() {
        val stores = JSONArray().put(store(1, "-33.0226826", "-71.5517403")).put(store(4, "-36.8270", "-73.0503"))
        // Punta Arenas: every store lies over a thousand kilometres away
        assertEquals(NotrosError.NO_STORES_NEAR, errorFor(stores, -53.1638, -70.9171))
    }

    @Test
    fun theNearestStoreWithinAHundredKilometresIsChosen() {
        val manager = NotrosManager()
        // from Valparaíso: Viña del Mar about 8 km off, Valparaíso's own store 1 km, Santiago 100 km or more
        manager.storesArray = arrayListOf(store(1, "-33.0226826", "-71.5517403"), store(2, "-33.0472", "-71.6127"),
            store(3, "-33.4263", "-70.6170")).mapTo(ArrayList()) { NotrosStore(it, "-33.0450", "-71.6200") }
        assertEquals(2, manager.checkInStore()!!.getId())
    }

    @Test
    fun anEmptyListHasNoStores() {
        assertEquals(NotrosError.NO_STORES, errorFor(JSONArray(), -33.0226826, -71.5517403))
    }
}
