package api

import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import core.NotrosManager
import interfaces.ServiceInterface
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the Notros requests through the manager's Volley queue. A request that fails, or that
 * cannot be queued because no manager was initialised, hands its callback null.
 */
class ServiceConnection : ServiceInterface {

    companion object {
        // The backend's address is not in the sources; paths such as "token/" and "store/" are
        // relative to it.
        private const val BASE_URL = "https://notros.example/api/"
    }

    override fun get(path: String, token: String, completionHandler: (JSONObject?) -> Unit) {
        sendObject(Request.Method.GET, path, token, null, completionHandler)
    }

    override fun getNotros(path: String, token: String, completionHandler: (JSONArray?) -> Unit) {
        val manager = NotrosManager.getInstance() ?: return completionHandler(null)
        val request = object : JsonArrayRequest(Method.GET, BASE_URL + path, null,
            { response -> completionHandler(response) },
            { completionHandler(null) }) {
            override fun getHeaders(): MutableMap<String, String> = headers(token)
        }
        manager.addToRequestQueue(request)
    }

    override fun post(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        sendObject(Request.Method.POST, path, token, params, completionHandler)
    }

    override fun patch(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        sendObject(Request.Method.PATCH, path, token, params, completionHandler)
    }

    override fun delete(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        sendObject(Request.Method.DELETE, path, token, params, completionHandler)
    }

    override fun postNotros(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        sendObject(Request.Method.POST, path, token, params, completionHandler)
    }

    private fun sendObject(method: Int, path: String, token: String, params: JSONObject?, completionHandler: (JSONObject?) -> Unit) {
        val manager = NotrosManager.getInstance() ?: return completionHandler(null)
        val request = object : JsonObjectRequest(method, BASE_URL + path, params,
            { response -> completionHandler(response) },
            { completionHandler(null) }) {
            override fun getHeaders(): MutableMap<String, String> = headers(token)
        }
        manager.addToRequestQueue(request)
    }

    /**
     * The access token as a bearer token when there is one; Volley sets the JSON content type.
     */
    private fun headers(token: String): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        if (token.isNotEmpty()) {
            headers["Authorization"] = "Bearer $token"
        }
        return headers
    }
}
