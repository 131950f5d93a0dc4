package core

import enums.NotrosError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the token refresh reply during passive init. A new access token fetches the stores once more
 * and reports an error if that gets no reply; no reply falls back to a full login, whose reply InitPassiveRefreshCallback
 * handles.
 */
class InitPassiveTokenCallback(val callback: InitPassiveStoresCallback) : (JSONObject?) -> Unit {
    override fun invoke(response: JSONObject?) {
        val manager = callback.manager
        if (response != null) {
            try {
                manager.tokenAccess = response.getString("access")
                manager.sharedPreferences.edit()
                    .putString("tokenAccess", manager.tokenAccess)
                    .apply()
                manager.apiController.getNotros("store/", manager.tokenAccess) { storesResponse: JSONArray? ->
                    if (storesResponse == null) {
                        callback.errorCallback(NotrosError.AUTH_ERROR)
                    } else {
                        callback(storesResponse)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                callback.errorCallback(NotrosError.AUTH_ERROR)
            }
        } else {
            val jsonBody = JSONObject()
            jsonBody.put("email", manager.username)
            jsonBody.put("password", manager.password)
            manager.apiController.postNotros("token/", "", jsonBody, InitPassiveRefreshCallback(this))
        }
    }
}
