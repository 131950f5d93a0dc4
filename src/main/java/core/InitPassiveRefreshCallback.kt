/*
 * Handles a token-refresh reply during passive initialisation. It saves the new tokens, fetches
 * the store list with them, and builds NotrosStore objects from the location held by the wrapped
 * callback. If a nearby store is found, successCallback receives a new Satari web view built from
 * satariParams. Every other outcome goes to errorCallback with a NotrosError. The manager,
 * location, parameters and both result callbacks all come from tokenCallback.callback.
 */
package core

import classes.NotrosStore
import enums.NotrosError
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class InitPassiveRefreshCallback(private val tokenCallback: InitPassiveTokenCallback) : (JSONObject?) -> Unit {
    override fun invoke(response: JSONObject?) {
        // These are read when the reply arrives, so the values held by tokenCallback at that
        // moment are used.
        val callback = tokenCallback.callback
        val manager = callback.manager
        when {
            // A reply without refresh is handled the same as no reply and reports NOT_CONNECTED.
            response != null -> when (response.has("refresh")) {
                true -> {
                    manager.tokenAccess = response.getString("access")
                    manager.tokenRefresh = response.getString("refresh")
                    // Both tokens are persisted, each through its own apply, before the store
                    // request is sent with the new access token.
                    manager.sharedPreferences!!.edit()
                        .putString("tokenAccess", manager.tokenAccess)
                        .apply()
                    manager.sharedPreferences!!.edit()
                        .putString("tokenRefresh", manager.tokenRefresh)
                        .apply()
                    // it is the store array. A null array means no data arrived and is reported as
                    // NOT_CONNECTED.
                    manager.apiController.getNotros("store/", manager.tokenAccess) {
                        when {
                            it != null -> try {
                                when (it.length() > 0) {
                                    true -> {
                                        // The list is replaced by one sized to this reply, so
                                        // stores from earlier fetches are dropped.
                                        manager.storesArray = ArrayList(it.length())
                                        for (j in 0 until it.length()) {
                                            // In debug mode the known stores get fixed test coordinates
                                            when(manager.debug) {
                                                true -> {
                                                    when (it.getJSONObject(j).getInt("id") == 1) {
                                                        true -> {
                                                            it.getJSONObject(j).put("latitude", "-33.062461")
                                                            it.getJSONObject(j).put("longitude", "-71.582426")
                                                        }

                                                        else -> {
                                                            when (it.getJSONObject(j).getInt("id") == 2) {
                                                                true -> {
                                                                    it.getJSONObject(j).put("latitude", "-33.033464")
                                                                    it.getJSONObject(j).put("longitude", "-71.591292")
                                                                }

                                                                else -> {
                                                                    when (it.getJSONObject(j).getInt("id") == 3) {
                                                                        true -> {
                                                                            it.getJSONObject(j).put("latitude", "-33.024672")
                                                                            it.getJSONObject(j).put("longitude", "-71.563036")
                                                                        }

                                                                        else -> {
                                                                            when (it.getJSONObject(j).getInt("id") == 4) {
                                                                                true -> {
                                                                                    it.getJSONObject(j).put("latitude", "-33.046164")
                                                                                    it.getJSONObject(j).put("longitude", "-71.565510")
                                                                                }

                                                                                else -> {}
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                else -> {}
                                            }
                                            // Each store receives the caller's latitude and
                                            // longitude converted to strings.
                                            manager.storesArray!!.add(NotrosStore(it.getJSONObject(j), callback.location.latitude.toString(), callback.location.longitude.toString()))
                                        }
                                        // This uses checkInStore, and a null result gives
                                        // NO_STORES_NEAR. Example: three stores are parsed and
                                        // none matches, so errorCallback gets NO_STORES_NEAR and
                                        // no web view is created.
                                        when (manager.checkInStore() == null) {
                                            true -> callback.errorCallback.invoke(NotrosError.NO_STORES_NEAR)
                                            else -> callback.successCallback.invoke(manager.instanceSatariWebView(callback.satariParams))
                                        }
                                    }

                                    else -> callback.errorCallback.invoke(NotrosError.NO_STORES)
                                }
                            } catch (e: JSONException) {
                                // A parse failure reports NO_STORES, the same as an empty array.
                                e.printStackTrace()
                                callback.errorCallback.invoke(NotrosError.NO_STORES)
                            }

                            else -> callback.errorCallback.invoke(NotrosError.NOT_CONNECTED)
                        }
                    }
                }

                else -> callback.errorCallback.invoke(NotrosError.NOT_CONNECTED)
            }

            else -> callback.errorCallback.invoke(NotrosError.NOT_CONNECTED)
        }
    }
}
