// Stand-in for the Acoustic Mobile Push SDK's LocationManager: turning location support on is recorded in
// the app's shared preferences; no geofences are tracked.
package co.acoustic.mobile.push.sdk.location;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocationManager {

    private static final String PREFERENCES = "co.acoustic.mobile.push.sdk.location";
    private static final String ENABLED = "locationSupportEnabled";

    private LocationManager() {
    }

    public static void enableLocationSupport(Context context) {
        preferences(context).edit().putBoolean(ENABLED, true).apply();
    }

    public static boolean isLocationSupportEnabled(Context context) {
        return preferences(context).getBoolean(ENABLED, false);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
