/*
 * Handles a login reply. When the reply carries a refresh token, both tokens are stored on the
 * manager and in shared preferences, then the stores are fetched and their outcome is forwarded to
 * successCallback. Any other reply reports an error and marks the connection as disconnected.
 */
package core

import enums.NotrosError
import enums.NotrosWifiStatus
import org.json.JSONObject

class GetTokensCallback(private val manager: NotrosManager, private val successCallback: (Boolean, NotrosError?) -> Unit) : (JSONObject?) -> Unit
{
    override fun invoke(response: JSONObject?)
    {
        if (response != null)
        {
            // A reply lacking refresh gives NOT_CONNECTED, while no reply at all gives AUTH_ERROR.
            if (response.has("refresh"))
            {
                manager.tokenAccess = response.getString("access")
                manager.tokenRefresh = response.getString("refresh")
                // The two tokens are written by separate edits, and each apply saves
                // asynchronously.
                manager.sharedPreferences!!.edit()
                        .putString("tokenAccess", manager.tokenAccess)
                        .apply()
                manager.sharedPreferences!!.edit()
                        .putString("tokenRefresh", manager.tokenRefresh)
                        .apply()
                manager.getStores({ success, error ->
                    this.successCallback.invoke(success, error)
                })
            } else {
                successCallback.invoke(false, NotrosError.NOT_CONNECTED)
                manager.notrosConnection!!.setConnection(NotrosWifiStatus.WIFIDISCONNECTED.boolean)
            }
        } else {
            successCallback.invoke(false, NotrosError.AUTH_ERROR)
            manager.notrosConnection!!.setConnection(NotrosWifiStatus.WIFIDISCONNECTED.boolean)
        }
    }

}
