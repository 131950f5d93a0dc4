package services

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import core.NotrosManager

/**
 * Receives the store geofence transitions: entering or dwelling in a store marks the user as in
 * store and checks the store WiFi; leaving it clears the store and drops the WiFi route.
 */
class GeofenceTransitionsJobIntentService : JobIntentService() {

    companion object {
        private const val TAG = "GeofenceTransitions"
        private const val JOB_ID = 573
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // From Android 8 a JobIntentService ignores plain service starts, so the geofence
        // PendingIntent's start is handed to the job queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && intent != null) {
            enqueueWork(this, GeofenceTransitionsJobIntentService::class.java, JOB_ID, intent)
            stopSelf(startId)
            return START_NOT_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHandleWork(intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) {
            Log.e(TAG, "geofence error ${event.errorCode}")
            return
        }
        val manager = NotrosManager.getInstance() ?: return
        when (event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_DWELL -> {
                // Request ids are "<store id> <store name>".
                val storeName = event.triggeringGeofences?.firstOrNull()?.requestId
                    ?.substringAfter(" ") ?: ""
                if (storeName != manager.storeName) {
                    manager.storeName = storeName
                    manager.notrosInStore?.setInStore(true)
                    manager.checkConnection()
                }
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                manager.notrosInStore?.setInStore(false)
                manager.unregisterNetworkCallback(manager.mNetworkCallback)
                manager.storeName = ""
            }
        }
    }
}
