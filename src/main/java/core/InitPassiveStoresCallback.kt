/*
 * Turns the store list from the passive init into either the Satari web view or an error, and
 * recovers from a refused access token. A non-null array rebuilds manager.storesArray as
 * NotrosStore objects built with the location captured here, and manager.checkInStore() then
 * chooses between NO_STORES_NEAR and the web view from instanceSatariWebView. A null reply posts
 * the refresh token and hands this same object to InitPassiveTokenCallback, which calls it again
 * with the new list. One instance can therefore run twice, so its callbacks must stay valid across
 * the refresh.
 */
package core

import android.location.Location
import android.webkit.WebView
import classes.NotrosSatariParams
import classes.NotrosStore
import enums.NotrosError
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the store list during passive init. A store near the location hands back the Satari web
 * view; no reply means the access token was refused, so the refresh token is tried.
 */
class InitPassiveStoresCallback(
    val manager: NotrosManager,
    val location: Location,
    val errorCallback: (NotrosError) -> Unit,
    val successCallback: (WebView) -> Unit,
    val satariParams: NotrosSatariParams
) : (JSONArray?) -> Unit {
    override fun invoke(response: JSONArray?) {
        if (response != null) {
            try {
                // An empty array is a valid reply with no stores; it ends in NO_STORES and leaves
                // the earlier storesArray in place.
                if (response.length() > 0) {
                    // storesArray is replaced, so stores from an earlier fetch are dropped.
                    manager.storesArray = ArrayList(response.length())
                    for (j in 0 until response.length()) {
                        // In debug mode the known stores get fixed test coordinates
                        if (manager.debug) {
                            // put changes the response object in place, so the NotrosStore built
                            // below from the same getJSONObject(j) reads the replaced coordinates;
                            // stores with other ids keep the server's values.
                            if (response.getJSONObject(j).getInt("id") == 1) {
                                response.getJSONObject(j).put("latitude", "-33.062461")
                                response.getJSONObject(j).put("longitude", "-71.582426")
                            } else if (response.getJSONObject(j).getInt("id") == 2) {
                                response.getJSONObject(j).put("latitude", "-33.033464")
                                response.getJSONObject(j).put("longitude", "-71.591292")
                            } else if (response.getJSONObject(j).getInt("id") == 3) {
                                response.getJSONObject(j).put("latitude", "-33.024672")
                                response.getJSONObject(j).put("longitude", "-71.563036")
                            } else if (response.getJSONObject(j).getInt("id") == 4) {
                                response.getJSONObject(j).put("latitude", "-33.046164")
                                response.getJSONObject(j).put("longitude", "-71.565510")
                            }
                        }
                        // The location is the one given when this callback was built, so a retry
                        // after a token refresh still uses that earlier position; the !! holds
                        // because storesArray was assigned just above.
                        manager.storesArray!!.add(NotrosStore(response.getJSONObject(j), location.latitude.toString(), location.longitude.toString()))
                    }
                    if (manager.checkInStore() == null) {
                        errorCallback(NotrosError.NO_STORES_NEAR)
                    } else {
                        successCallback(manager.instanceSatariWebView(satariParams))
                    }
                } else {
                    errorCallback(NotrosError.NO_STORES)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                errorCallback(NotrosError.NO_STORES)
            }
        } else {
            // The retry in InitPassiveTokenCallback turns a null store list into AUTH_ERROR before
            // it reaches invoke, so that path never posts a second refresh.
            val post = JSONObject()
            post.put("refresh", manager.tokenRefresh)
            manager.apiController.postNotros("token/refresh/", "", post, InitPassiveTokenCallback(this))
        }
    }
}
