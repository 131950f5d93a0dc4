// Stand-in for the Acoustic Mobile Push SDK's registration client (what MceSdk.getRegistrationClient()
// returns): no SDK server registers this device, so it keeps, in the app's shared preferences, the app key
// and registration details it was given through register(), and returns them; nulls until then.
package co.acoustic.mobile.push.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;

public class RegistrationClient {

    private static final String PREFERENCES = "co.acoustic.mobile.push.sdk.registration";
    private static final String APP_KEY = "appKey";
    private static final String USER_ID = "userId";
    private static final String CHANNEL_ID = "channelId";
    private static final String PUSH_TOKEN = "pushToken";

    RegistrationClient() {
    }

    public RegistrationDetails getRegistrationDetails(Context context) {
        SharedPreferences preferences = preferences(context);
        return new RegistrationDetails(
                preferences.getString(USER_ID, null),
                preferences.getString(CHANNEL_ID, null),
                preferences.getString(PUSH_TOKEN, null));
    }

    public String getAppKey(Context context) {
        return preferences(context).getString(APP_KEY, null);
    }

    /** Keeps the app key and details that the SDK would get when it registers; later reads return them. */
    public void register(Context context, String appKey, RegistrationDetails details) {
        preferences(context).edit()
                .putString(APP_KEY, appKey)
                .putString(USER_ID, details.getUserId())
                .putString(CHANNEL_ID, details.getChannelId())
                .putString(PUSH_TOKEN, details.getPushToken())
                .apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
