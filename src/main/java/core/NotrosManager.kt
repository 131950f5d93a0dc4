/*
 * Connects this app to a store service and tracks whether the device is in or near a store. init
 * and initPassive first read cached access and refresh tokens from shared preferences. A non-empty
 * access token goes straight to loading stores; otherwise the stored credentials are posted for
 * new tokens, and the callback objects carry each result onward. Stores can be turned into
 * geofences, and the process can be bound to the current Wi‑Fi network before a ping updates the
 * connection listener. A store counts as "in store" when it is the nearest one within 100 of the
 * device. One of the init methods must run first, because the queue, Wi‑Fi routing, geofencing and
 * WebView code all use the application context and preferences it sets.
 */
package core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

import api.APIController
import api.ServiceConnection

import classes.NotrosAuthParams
import classes.NotrosSatariParams
import classes.NotrosStore

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest

import enums.NotrosError
import enums.NotrosWifiStatus

import java.util.Base64
import java.util.Timer
import java.util.TimerTask

import listeners.NotrosConnectionListener
import listeners.NotrosDidEnterInStoreListener

import org.json.JSONException
import org.json.JSONObject

import services.GeofenceTransitionsJobIntentService

class NotrosManager {

    /**
     * Created on first use by getRequestQueue and reused by every later request, tag or cancel
     * call.
     */
    private var _requestQueue: RequestQueue? = null
    private val service = ServiceConnection()
    internal val apiController = APIController(service)
    /**
     * An empty value means no cached token, and that choice sends init and initPassive down the
     * token-fetch path instead of the store-fetch path.
     */
    internal var tokenAccess: String = ""
    internal var tokenRefresh: String = ""
    var notrosConnection: NotrosConnectionListener? = null
    var notrosInStore: NotrosDidEnterInStoreListener? = null
    /**
     * Holds the SSID read by checkConnection, with surrounding quotes removed, or empty when Wi‑Fi
     * is not in the COMPLETED state.
     */
    private var SSID_NAME = ""
    internal var username: String = ""
    internal var password: String = ""
    var storeName = ""
    /**
     * Set only by init or initPassive. Several methods dereference it with !!, so calling them
     * before init throws.
     */
    private var applicationContext: Context? = null
    /**
     * Assigned in init and initPassive. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sharedPreferences: SharedPreferences
    internal var debug = false

    private var satariParams: NotrosSatariParams? = null
    private var webView: WebView? = null

    /**
     * Assigned only in createFences, and getGeofencingRequest reads it, so the request can be
     * built only after fences exist.
     */
    private lateinit var fencesArray: ArrayList<Geofence>
    private var mGeofencePendingIntent: PendingIntent? = null
    /**
     * Both checkInStore methods dereference this with !!, so it must hold a list before either
     * runs.
     */
    internal var storesArray: java.util.ArrayList<NotrosStore>? = null
    private var mConnectivityManager: ConnectivityManager? = null
    /**
     * Kept so the next routing request can unregister the previous callback before registering a
     * new one.
     */
    internal var mNetworkCallback: ConnectivityManager.NetworkCallback? = null

    private var isLocationEnabled: Boolean = false
    /**
     * Latest position from updateLocation. While it is null, checkInStoreReactive keeps each
     * store's previous distance.
     */
    private var location: Location? = null


    companion object {

        private val TAG = "NotrosManager"

        /**
         * Returns null until init or initPassive calls setInstance. Each later init replaces the
         * stored manager, so the most recent caller wins.
         */
        private var instance: NotrosManager? = null
        private fun setInstance(mInstance: NotrosManager) {
            instance = mInstance
        }

        @Synchronized
        fun getInstance(): NotrosManager? {
            return instance
        }

    }

    /**
     * Stores the credentials and context, publishes this object as the shared instance, then
     * either loads stores or fetches tokens first. The outcome reaches response through the
     * callback wrapper.
     */
    fun init(context: Context, authParams: NotrosAuthParams, response: (Boolean, NotrosError?) -> Unit) {
        username = authParams.username
        password = authParams.password
        satariParams = satariParams
        applicationContext = context.applicationContext
        // Because the default is an empty string, a missing key yields "" and sends the flow to
        // token fetching.
        sharedPreferences = applicationContext!!.getSharedPreferences("notros_cache", Context.MODE_PRIVATE)
        setInstance(this)
        this.tokenAccess = sharedPreferences.getString("tokenAccess", "")!!
        this.tokenRefresh = sharedPreferences.getString("tokenRefresh", "")!!
        // Every call creates fresh listeners, so any state held by earlier listener objects is
        // dropped.
        notrosConnection = NotrosConnectionListener()
        notrosInStore = NotrosDidEnterInStoreListener()
        // For example, a cached token of 40 characters goes to getStores, while an empty one posts
        // username and password to the token endpoint.
        if (tokenAccess.count() > 0) {
            getStores(InitStoresCallback(response))
        } else {
            getTokens(username, password, InitTokensCallback(response))
        }
    }

    /**
     * Follows the same token-or-stores branching as init, but it does not create an in-store
     * listener. It also hands the location, satari parameters and both callbacks to the passive
     * callback objects, which report a WebView or an error.
     */
    fun initPassive(context: Context, authParams: NotrosAuthParams, satariParams: NotrosSatariParams, location: Location, successCallback: (WebView) -> Unit, errorCallback: (NotrosError) -> Unit) {
        username = authParams.username
        password = authParams.password
        this.satariParams = satariParams
        isLocationEnabled = isLocationEnabled
        applicationContext = context.applicationContext
        sharedPreferences = applicationContext!!.getSharedPreferences("notros_cache", Context.MODE_PRIVATE)
        setInstance(this)
        this.tokenAccess = sharedPreferences.getString("tokenAccess", "")!!
        this.tokenRefresh = sharedPreferences.getString("tokenRefresh", "")!!
        notrosConnection = NotrosConnectionListener()

        if (tokenAccess.count() > 0) {
            //fetch store data
            apiController.getNotros("store/", tokenAccess, InitPassiveStoresCallback(this, location, errorCallback, successCallback, satariParams))
        } else {
            // Builds the same email and password body that getTokens sends, then posts it without
            // an access token.
            val jsonBody = JSONObject()
            jsonBody.put("email", username)
            jsonBody.put("password", password)
            //first fetch token
            apiController.postNotros("token/", "", jsonBody, InitPassiveTokensCallback(this, location, errorCallback, successCallback, satariParams))
        }
    }

    /**
     * Uses each store's stored distance as is. Sorting ascending makes the first match within 100
     * the nearest one. With distances 250, 80 and 40, the result is the store at 40; if none is at
     * most 100, the result is null.
     */
    internal fun checkInStore(): NotrosStore? {
        val sorted = storesArray!!.sortedWith(compareBy { it.getDistance() })
        var store: NotrosStore? = null
        for (item in 0 until sorted.count()) {
            if (sorted[item].getDistance() <= 100) {
                store = sorted[item]
                break
            }
        }
        return store
    }

    /**
     * First recomputes every store's distance from the saved location, then applies the same
     * nearest-within-100 rule as checkInStore. It also schedules itself to run again after 3000
     * ms, so one call keeps rechecking on new timers, and only the first call's result is
     * returned.
     */
    internal fun checkInStoreReactive(): NotrosStore? {
        val sorted = storesArray!!
        var store: NotrosStore? = null
        for (item in 0 until sorted.count()) {
            if (location != null) {
                sorted[item].calculateDistance(location!!.latitude, location!!.longitude, sorted[item].getLatitude().toDouble(), sorted[item].getLongitude().toDouble())
            }
        }
        val sortedStores = storesArray!!.sortedWith(compareBy { it.getDistance() })
        for (item in 0 until sortedStores.count()) {
            if (sortedStores[item].getDistance() <= 100) {
                store = sortedStores[item]
                break
            }
        }

        // Passing false makes this a non-daemon timer thread. Each run cancels its own timer
        // before the recursive call creates the next one.
        val t = Timer("CheckInStore", false)
        t.schedule(object : TimerTask() {
            override fun run() {
                t.cancel()
                checkInStoreReactive()
            }
        }, 3000)

        return store
    }

    /**
     * Builds the Volley queue from the saved application context, so the queue lives as long as
     * the process rather than any activity.
     */
    fun getRequestQueue(): RequestQueue? {
        if (_requestQueue == null) _requestQueue = Volley.newRequestQueue(applicationContext)
        return _requestQueue
    }

    /**
     * An empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels requests added
     * through the one-argument overload.
     */
    fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        request.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        getRequestQueue()?.add(request)
    }

    fun <T> addToRequestQueue(request: Request<T>) {
        request.tag = TAG
        getRequestQueue()?.add(request)
    }

    /**
     * Calling getRequestQueue here creates the queue if it does not exist yet, even when there is
     * nothing to cancel.
     */
    fun cancelPendingRequests(tag: Any) {
        if (getRequestQueue() != null) {
            getRequestQueue()!!.cancelAll(tag)
        }
    }

    /**
     * Asks the system for any Wi‑Fi network. When one becomes available, it re-reads the current
     * SSID. If that SSID matches the one given, it rebinds the whole process to that network;
     * otherwise it marks the listener as disconnected.
     */
    private fun routeNetworkRequestsThroughWifi(ssid: String) {

        mConnectivityManager = (applicationContext!!.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        // always remove any previously-requested networks.
        unregisterNetworkCallback(mNetworkCallback)

        val builder: NetworkRequest.Builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val request: NetworkRequest = builder.build()

        var callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The SSID is read again when the callback fires, so a switch to another Wi‑Fi
                // network after the request leads to the disconnected branch.
                if (getNetworkSsid(applicationContext).equals(ssid)) {
                    // Clears any existing process binding before binding to the new network.
                    releaseNetworkRoute()
                    createNetworkRoute(network)
                } else {
                    notrosConnection!!.setConnection(NotrosWifiStatus.WIFIDISCONNECTED.boolean)
                }
            }

            override fun onUnavailable() {
                Log.d("route", "not available")
            }
        }
        mNetworkCallback = callback

        // request a new route to the network
        mConnectivityManager?.requestNetwork(request, callback)
    }

    /**
     * Any exception from unregistering is swallowed. The finally block clears mNetworkCallback
     * whichever callback was passed in.
     */
    internal fun unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback?) {
        if (networkCallback != null) {
            try {
                mConnectivityManager?.unregisterNetworkCallback(networkCallback)
            } catch (e: Exception) {
            } finally {
                mNetworkCallback = null
            }
        }
    }

    /**
     * Returns true or false from the binding call, null when the connectivity manager is null on
     * API 23 or above, and false on versions outside both branches.
     */
    private fun createNetworkRoute(network: Network): Boolean? {
        var status: Boolean? = false
        // use the recommended method for binding the process to the network.
        if (Build.VERSION.SDK_INT >= 23) {
            status = mConnectivityManager?.bindProcessToNetwork(network)
        } else if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT) {
            status = ConnectivityManager.setProcessDefaultNetwork(network)
        }
        return status
    }

    /**
     * Binding to null removes the process-wide network preference. It returns values the same way
     * createNetworkRoute does.
     */
    private fun releaseNetworkRoute(): Boolean? {
        var status: Boolean? = false
        if (Build.VERSION.SDK_INT >= 23) {
            status = mConnectivityManager?.bindProcessToNetwork(null)
        } else if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT) {
            status = ConnectivityManager.setProcessDefaultNetwork(null)
        }
        return status
    }

    /**
     * Captures the SSID, requests routing over it and sends a ping whose result goes to
     * CheckConnectionCallback. It returns whatever the listener reports at the moment it returns.
     */
    internal fun checkConnection(): Boolean {
        SSID_NAME = getNetworkSsid(applicationContext)
        this.routeNetworkRequestsThroughWifi(SSID_NAME)
        apiController.get("ping", "", CheckConnectionCallback(this))
        return notrosConnection!!.isConnected()
    }

    /**
     * Returns the SSID only once the supplicant has reached COMPLETED, and strips the quotes
     * Android adds. For example, "\"Shop\"" becomes Shop; every other case returns "".
     */
    private fun getNetworkSsid(context: Context?): String {
        val wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo: WifiInfo? = wifiManager.connectionInfo
        if (wifiInfo != null && wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            Log.d("ssid", wifiInfo.ssid)
            return wifiInfo.ssid.removeSurrounding("\"")
        }
        return ""
    }

    /**
     * Get Access and Refresh Tokens
     */
    internal fun getTokens(username: String, password: String, successCallback: (Boolean, NotrosError?) -> Unit) {
        // Token request body. The email key carries the username.
        val jsonBody = JSONObject()
        jsonBody.put("email", username)
        jsonBody.put("password", password)
        //first fetch token
        apiController.postNotros("token/", "", jsonBody, GetTokensCallback(this, successCallback))
    }

    /**
     * Get Description of stores
     */
    internal fun getStores(successCallback: (Boolean, NotrosError?) -> Unit) {
        // Sends whatever access token is currently held. The callback receives this manager so it
        // can update manager state.
        apiController.getNotros("store/", tokenAccess, GetStoresCallback(this, successCallback))
    }

    /**
     * Create geofences that are going to register the user in location
     */
    private fun createFences(storesArray: MutableList<NotrosStore>) {
        // Creates at most 11 fences; for example, 15 stores give indices 0 to 10. The capacity of
        // 10 is only the initial size. Each request id is the store id, a space and the name, such
        // as "7 Centro". The 100 m radius matches the in-store threshold.
        fencesArray = ArrayList<Geofence>(10)
        for (item in 0 until minOf(storesArray.count(), 11)) {
            val geofence = Geofence.Builder()
                    .setRequestId(storesArray[item].getId().toString() + " " + storesArray[item].getName())
                    .setCircularRegion(
                            storesArray[item].getLatitude().toDouble(),
                            storesArray[item].getLongitude().toDouble(),
                            100f
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL or Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setLoiteringDelay(1).build()
            fencesArray.add(geofence)
        }
        // Registers the fences without observing success or failure, then starts the Wi‑Fi routing
        // and ping through checkConnection.
        val geofencingClient = GeofencingClient(applicationContext!!)
        geofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent())
        this.checkConnection()
    }

    fun updateLocation(location: Location) {
        this.location = location
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls return the same PendingIntent,
     * updated with the latest intent.
     */
    private fun getGeofencePendingIntent(): PendingIntent {
        val intent: Intent = Intent(applicationContext!!, GeofenceTransitionsJobIntentService::class.java)
        mGeofencePendingIntent = PendingIntent.getService(this.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return mGeofencePendingIntent!!
    }

    private fun getGeofencingRequest(): GeofencingRequest {
        // These initial triggers fire enter and dwell events when the device is already inside a
        // fence at the moment it is added.
        return GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL).addGeofences(fencesArray).build()
    }

    /**
     * With a non-empty token, it loads a URL carrying the user fields as a Base64 JSON query value
     * and watches navigations for a result. With an empty token, it only configures the view and
     * attaches SatariWebViewClient, without loading anything.
     */
    @Throws(JSONException::class)
    fun instanceSatariWebView(satariParams: NotrosSatariParams): WebView {
        val satariWebView: WebView = WebView(applicationContext)

        if (satariParams.getToken().count() > 0) {

            val packageVersion = applicationContext!!.packageManager.getPackageInfo(applicationContext!!.packageName, 0).versionName

            // JSON payload with the user fields and a fixed platform value.
            val jsonObj = JSONObject()
            jsonObj.put("email", satariParams.getEmail())
            jsonObj.put("phone", satariParams.getPhone())
            jsonObj.put("rut", satariParams.getRut())
            jsonObj.put("token", satariParams.getToken())
            jsonObj.put("platform", "Android")

            var base64 = ""

            // Uses java.util.Base64 on API 26 and above and android.util.Base64 with NO_WRAP below
            // that. Both give unwrapped standard Base64, so the URL is the same on either path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64 = String(Base64.getEncoder().encode(jsonObj.toString().toByteArray()))
            } else {
                base64 = android.util.Base64.encodeToString(jsonObj.toString().toByteArray(), android.util.Base64.NO_WRAP)
            }

            val url = "http://neverssl.com/?data=$base64"

            //block cache
            satariWebView.clearCache(true)

            //features
            val webSettings = satariWebView.settings
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true

            // Every navigation is intercepted. A URL with the prefix that contains "success" sets
            // the connection to true, and one that contains "error" sets it to false; in both
            // cases the view is destroyed. Success is checked first, so a URL containing both
            // words counts as success. Any other URL is loaded again in the same view.
            satariWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Log.e("url inner", url)
                    if (url.startsWith("http://retailer.example") && url.lowercase().contains("success")) {
                        notrosConnection!!.setConnection(true)
                        view.destroy()
                        return true
                    }
                    if (url.startsWith("http://retailer.example") && url.lowercase().contains("error")) {
                        notrosConnection!!.setConnection(false)
                        view.destroy()
                        return true
                    }
                    view.loadUrl(url)
                    return true
                }
            }

            satariWebView.loadUrl(url)

        } else {
            //block cache
            satariWebView.clearCache(true)

            //features
            satariWebView.settings.javaScriptEnabled = true
            satariWebView.settings.useWideViewPort = true
            satariWebView.settings.loadWithOverviewMode = true

            satariWebView.webViewClient = SatariWebViewClient()
        }
        // The view is built from the application context rather than an activity context.
        return satariWebView
    }
}
