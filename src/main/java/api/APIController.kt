/*
 * Forwards each ServiceInterface call, with its path, token, body and callback untouched, to the
 * service given to the constructor, and returns at once. Nothing here checks, retries or switches
 * threads. When the callback runs, and what a null result means, is up to the injected service;
 * with ServiceConnection, null marks a request that failed or could not be queued.
 */
package api

import interfaces.ServiceInterface
import org.json.JSONArray
import org.json.JSONObject

/**
 * The calls the Notros manager makes, passed on to the service that sends them.
 */
class APIController(serviceInjection: ServiceInterface) : ServiceInterface {

    /**
     * Set once at construction and never replaced; all six calls go to it.
     */
    private val service: ServiceInterface = serviceInjection

    override fun get(path: String, token: String, completionHandler: (JSONObject?) -> Unit) {
        service.get(path, token, completionHandler)
    }

    override fun getNotros(path: String, token: String, completionHandler: (JSONArray?) -> Unit) {
        service.getNotros(path, token, completionHandler)
    }

    override fun post(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        service.post(path, token, params, completionHandler)
    }

    override fun patch(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        service.patch(path, token, params, completionHandler)
    }

    override fun delete(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        service.delete(path, token, params, completionHandler)
    }

    override fun postNotros(path: String, token: String, params: JSONObject, completionHandler: (JSONObject?) -> Unit) {
        service.postNotros(path, token, params, completionHandler)
    }
}
