package interfaces

import org.json.JSONArray
import org.json.JSONObject

/**
 * Results come back through completion callbacks instead of return values, and every call sends a
 * token. A failed request hands the callback null.
 */
interface ServiceInterface {
    fun get(path: String, token: String, completionHandler: (JSONObject?) -> Unit)
    /**
     * Unlike get, this returns a JSONArray, while postNotros still yields a JSONObject.
     */
    fun getNotros(path: String, token: String, completionHandler: (JSONArray?) -> Unit)
    fun post(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit)
    fun patch(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit)
    fun delete(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit)
    fun postNotros(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit)
}
