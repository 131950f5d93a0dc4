/*
 * Turns a store-list reply into NotrosStore objects held by the manager, then decides whether the
 * device has entered or left a store, and reports success or a NotrosError. A null reply starts a
 * token refresh: the new access token is saved and the stores are fetched again, and that result
 * is fed back into this same callback. If the refresh gets no reply, it falls back to a full login
 * through getTokens.
 */
package core

import android.util.Log
import classes.NotrosStore
import enums.NotrosError
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetStoresCallback(
    private val manager: NotrosManager,
    val successCallback: (Boolean, NotrosError?) -> Unit
) : (JSONArray?) -> Unit {
    override fun invoke(response: JSONArray?) {
        if (response != null) {
            try {
                if (response.length() > 0) {
                    // The list is replaced rather than appended to, so stores absent from this
                    // reply are dropped.
                    manager.storesArray = ArrayList(response.length())
                    for (j in 0 until response.length()) {
                        // In debug mode the known stores get fixed test coordinates
                        if (manager.debug) {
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

                        // Here the second and third arguments are constant coordinate strings.
                        // InitPassiveRefreshCallback passes callback.location values in these
                        // positions.
                        val notrosStore = NotrosStore(
                            response.getJSONObject(j),
                            "-33.0106421",
                            "-71.5431373"
                        )
                        manager.storesArray!!.add(notrosStore)
                    }
                    // Detection runs only after the whole list is rebuilt. storeName remembers the
                    // last detected store, so an entry is signalled once per change.
                    val storeDetected = manager.checkInStoreReactive()
                    // Example: storeName is empty and store A is detected, so A is stored, inStore
                    // becomes true and a connection poll starts. A later reply that still finds A
                    // changes nothing here.
                    if (storeDetected != null && storeDetected.getName() != manager.storeName) {
                        manager.storeName = storeDetected.getName()
                        Log.d("Store detected", storeDetected.getName())
                        manager.notrosInStore!!.setInStore(true)
                        manager.checkConnection()
                    } else if (storeDetected == null && manager.storeName!!.isNotEmpty()) {
                        manager.notrosInStore!!.setInStore(false)
                        manager.unregisterNetworkCallback(manager.mNetworkCallback)
                        manager.storeName = ""
                    }

                    // Success is reported for any non-empty list, whether or not a store was
                    // detected.
                    successCallback(true, null)
                } else {
                    successCallback(false, NotrosError.NO_STORES)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                successCallback(false, NotrosError.NOT_CONNECTED)
            }
        } else {
            // A null store response triggers a refresh with the stored refresh token. On success
            // the new access token is saved and the stores are fetched once more; no reply then
            // reports AUTH_ERROR.
            val post = JSONObject()
            post.put(
                "refresh",
                manager.tokenRefresh
            )
            manager.apiController.postNotros(
                "token/refresh/",
                "", post
            ) { refreshResponse ->
                if (refreshResponse != null) {
                    try {
                        manager.tokenAccess = refreshResponse.getString("access")
                        manager.sharedPreferences!!.edit().putString(
                            "tokenAccess",
                            manager.tokenAccess
                        ).apply()
                        // A null result from this retry ends with AUTH_ERROR instead of refreshing
                        // again, so each chain refreshes at most once.
                        manager.apiController.getNotros("store/", manager.tokenAccess) { stores: JSONArray? ->
                            if (stores == null) {
                                successCallback(false, NotrosError.AUTH_ERROR)
                            } else {
                                // A non-null list is passed back into this callback, which reuses
                                // the parsing and store detection above.
                                this@GetStoresCallback(stores)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        successCallback(
                            false,
                            NotrosError.AUTH_ERROR
                        )
                    }
                } else {
                    // With no refresh reply, the flow logs in again using the saved username and
                    // password, with the same successCallback.
                    manager.getTokens(
                        manager.username,
                        manager.password, successCallback
                    )
                }
            }
        }
    }

}
