/*
 * Takes the login reply of the passive init and stores both tokens on the manager and in shared
 * preferences. It then fetches the store list into a new InitPassiveStoresCallback that carries
 * the same location, callbacks and Satari params. Only the presence of "refresh" is checked before
 * the tokens are read.
 */
package core

import android.location.Location
import android.webkit.WebView
import classes.NotrosSatariParams
import enums.NotrosError
import org.json.JSONObject

/**
 * Handles the login reply during passive init: saves both tokens, then fetches the stores. A reply
 * without "refresh" reports NOT_CONNECTED and no reply reports AUTH_ERROR.
 */
class InitPassiveTokensCallback(
    private val manager: NotrosManager,
    private val location: Location,
    private val errorCallback: (NotrosError) -> Unit,
    private val successCallback: (WebView) -> Unit,
    private val satariParams: NotrosSatariParams
) : (JSONObject?) -> Unit {
    override fun invoke(response: JSONObject?) {
        if (response != null) {
            if (response.has("refresh")) {
                manager.tokenAccess = response.getString("access")
                // tokenRefresh must be set on the manager before the fetch below, because a null
                // store reply makes InitPassiveStoresCallback post manager.tokenRefresh.
                manager.tokenRefresh = response.getString("refresh")
                manager.sharedPreferences.edit()
                    .putString("tokenAccess", manager.tokenAccess)
                    .apply()
                manager.sharedPreferences.edit()
                    .putString("tokenRefresh", manager.tokenRefresh)
                    .apply()
                manager.apiController.getNotros("store/", manager.tokenAccess, InitPassiveStoresCallback(manager, location, errorCallback, successCallback, satariParams))
            } else {
                errorCallback(NotrosError.NOT_CONNECTED)
            }
        } else {
            errorCallback(NotrosError.AUTH_ERROR)
        }
    }
}
