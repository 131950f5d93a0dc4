// Stand-in for Firebase Analytics' FirebaseAnalytics (its measurement stack does not run under Robolectric):
// one instance per application keeps in memory the events it is given, the user properties and the user id,
// so that tests can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {

    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();

    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (INSTANCES) {
            FirebaseAnalytics instance = INSTANCES.get(application);
            if (instance == null) {
                instance = new FirebaseAnalytics();
                INSTANCES.put(application, instance);
            }
            return instance;
        }
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params != null ? new Bundle(params) : null));
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** A null id clears the user id. */
    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public static final class LoggedEvent {

        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
