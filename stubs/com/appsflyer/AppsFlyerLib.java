// Stand-in for the AppsFlyer SDK's AppsFlyerLib (an ad-attribution service, not rebuilt here). It
// keeps its key and listener, starts once it has been initialised, and keeps the events it is
// given in memory instead of sending them; no attribution ever arrives.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean started;
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Application application) {
        if (devKey == null) {
            throw new IllegalStateException("init must run before start");
        }
        started = true;
    }

    public void logEvent(Context context, String eventName, Map<String, ?> eventValues) {
        Map<String, Object> values = eventValues == null ? new HashMap<>() : new HashMap<>(eventValues);
        synchronized (events) {
            events.add(new java.util.AbstractMap.SimpleEntry<>(eventName, values));
        }
    }

    public boolean isStarted() {
        return started;
    }

    public List<Map.Entry<String, Map<String, Object>>> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
