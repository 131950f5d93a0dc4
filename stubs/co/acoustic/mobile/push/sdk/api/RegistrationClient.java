// Stand-in for the Acoustic Mobile Push SDK's registration client (what MceSdk.getRegistrationClient()
// returns): no SDK server registers this device, so the first time the app asks, it registers as the SDK
// does on start: the app key of the app's assets/MceConfig.json and a new user id, channel id and push
// token, kept in the app's shared preferences (or those given through register()).
package co.acoustic.mobile.push.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;

public class RegistrationClient {

    private static final String PREFERENCES = "co.acoustic.mobile.push.sdk.registration";
    private static final String APP_KEY = "appKey";
    private static final String USER_ID = "userId";
    private static final String CHANNEL_ID = "channelId";
    private static final String PUSH_TOKEN = "pushToken";

    RegistrationClient() {
    }

    public RegistrationDetails getRegistrationDetails(Context context) {
        SharedPreferences preferences = registered(context);
        return new RegistrationDetails(
                preferences.getString(USER_ID, null),
                preferences.getString(CHANNEL_ID, null),
                preferences.getString(PUSH_TOKEN, null));
    }

    public String getAppKey(Context context) {
        return registered(context).getString(APP_KEY, null);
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

    /** The preferences, after registering this device if it never was. */
    private SharedPreferences registered(Context context) {
        SharedPreferences preferences = preferences(context);
        if (preferences.getString(USER_ID, null) == null) {
            try (InputStream config = context.getAssets().open("MceConfig.json")) {
                String json = new Scanner(config, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
                register(context, new JSONObject(json).getJSONObject("appKey").getString("prod"),
                        new RegistrationDetails(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                                UUID.randomUUID().toString()));
            } catch (Exception e) {
                return preferences;
            }
        }
        return preferences;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
