// Stand-in for the Acoustic Mobile Push SDK's in-app plugin InAppManager: keeps in memory each push
// notification it is handed (its extras, attribution and mailing id); it shows no in-app messages.
package co.acoustic.mobile.push.sdk.plugin.inapp;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class InAppManager {

    private static final List<HandledNotification> HANDLED = new ArrayList<>();

    private InAppManager() {
    }

    public static void handleNotification(Context context, Bundle extras, String attribution, String mailingId) {
        synchronized (HANDLED) {
            HANDLED.add(new HandledNotification(new Bundle(extras), attribution, mailingId));
        }
    }

    public static List<HandledNotification> getHandledNotifications() {
        synchronized (HANDLED) {
            return new ArrayList<>(HANDLED);
        }
    }

    public static final class HandledNotification {

        public final Bundle extras;
        public final String attribution;
        public final String mailingId;

        HandledNotification(Bundle extras, String attribution, String mailingId) {
            this.extras = extras;
            this.attribution = attribution;
            this.mailingId = mailingId;
        }
    }
}
