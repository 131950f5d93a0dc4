// Stand-in for the Acoustic Mobile Push SDK's EventBroadcastHandler: the location-event callback and the
// types it is given. This stand-in tracks no geofences or beacons, so the enums have no constants and no
// location event is ever raised.
package co.acoustic.mobile.push.sdk.api.broadcast;

import android.content.Context;

import co.acoustic.mobile.push.sdk.location.MceLocation;

public interface EventBroadcastHandler {

    void onLocationEvent(Context context, MceLocation location, LocationType locationType,
            LocationEventType locationEventType);

    enum LocationType {
    }

    enum LocationEventType {
    }
}
