package classes

import android.location.Location
import java.text.DecimalFormat
import org.json.JSONObject

/**
 * Store with its location and its distance to the user.
 */
class NotrosStore {

  private var idNotrosStore: Int = 0
  private var nameNotrosStore: String = ""
  private var identifierNotrosStore: String = ""
  private var latitudeNotrosStore: String = ""
  private var longitudeNotrosStore: String = ""
  private var distanceNotrosStore: Float = 0f

  fun getId(): Int = idNotrosStore
  fun getName(): String = nameNotrosStore
  val identifier: String
    get() = identifierNotrosStore
  fun getLatitude(): String = latitudeNotrosStore
  fun getLongitude(): String = longitudeNotrosStore
  // Read as the property by the comparators and through getDistance() by the manager.
  var distance: Float
    @JvmName("distanceValue")
    get() = distanceNotrosStore
    set(value) {
      distanceNotrosStore = value
    }
  fun getDistance(): Float = distanceNotrosStore

  constructor() {
    nameNotrosStore = ""
    identifierNotrosStore = ""
    latitudeNotrosStore = ""
    longitudeNotrosStore = ""
    idNotrosStore = 0
    distanceNotrosStore = 0f
  }

  constructor(jsonObject: JSONObject, userLat: String, userLon: String) {
    nameNotrosStore = jsonObject.getString("name")
    idNotrosStore = jsonObject.getInt("id")
    identifierNotrosStore = jsonObject.getString("identifier")
    latitudeNotrosStore = jsonObject.getString("latitude")
    longitudeNotrosStore = jsonObject.getString("longitude")
    // Throws if userLat, userLon or the store coordinates are not numeric, or if a JSON key is
    // missing.
    distance =
      calculateDistance(
        userLat.toDouble(),
        userLon.toDouble(),
        jsonObject.getString("latitude").toDouble(),
        jsonObject.getString("longitude").toDouble()
      ).toFloat()
  }

  /**
   * Distance in kilometres, cut to its integer part, which is also stored as [distance].
   */
  fun calculateDistance(
    fromLatitude: Double,
    fromLongitude: Double,
    toLatitude: Double,
    toLongitude: Double

  ): String {
    var result = FloatArray(1)
    try {
      android.location.Location.distanceBetween(
        fromLatitude,
        fromLongitude,
        toLatitude,
        toLongitude,
        result
      )
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // If distanceBetween throws, result[0] stays 0, so this returns "0.0". Under one metre also
    // returns "0.0" without setting distance here.
    if (result[0].toInt() <= 0) return 0.0.toString()

    // Metres to kilometres, e.g. 12345.6 m becomes 12.3456.
    result[0] /= 1000

    // DecimalFormat uses the default locale, so the separator may be a comma or a dot, e.g.
    // "12,35" or "12.35".
    val df = DecimalFormat("#.##")
    var dist = df.format(result[0])

    try {

      // Keeps the text before a comma or dot, e.g. "12,35" gives "12". Without a separator the
      // whole string is kept.
      val buffer = dist.split("[,.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      dist = buffer[0]
    } catch (e: NumberFormatException) {
      val buffer = dist.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      dist = buffer[0]
    }

    this.distance = dist.toFloat()
    return dist
  }

}
