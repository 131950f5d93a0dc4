// Stand-in for the Acoustic Mobile Push SDK's MceBroadcastReceiver: the receiver an app extends to get the
// SDK's callbacks. No SDK is here to send its own broadcasts, so every intent it receives is handed to
// onNonMceBroadcast.
package co.acoustic.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.acoustic.mobile.push.sdk.api.attribute.AttributesOperation;
import co.acoustic.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.acoustic.mobile.push.sdk.api.event.Event;
import co.acoustic.mobile.push.sdk.api.notification.NotificationDetails;

import java.util.Date;
import java.util.List;

public abstract class MceBroadcastReceiver extends BroadcastReceiver implements EventBroadcastHandler {

    /**
     * Only onNonMceBroadcast is ever called from here, so the other abstract callbacks still need
     * bodies in a subclass even though this stub never calls them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        onNonMceBroadcast(context, intent);
    }

    public abstract void onSdkRegistered(Context context);

    public abstract void onC2dmError(Context context, String errorId);

    public abstract void onMessagingServiceRegistered(Context context);

    public abstract void onSdkRegistrationChanged(Context context);

    public abstract void onSdkRegistrationUpdated(Context context);

    public abstract void onMessage(Context context, NotificationDetails notificationDetails, Bundle bundle);

    public abstract void onSessionStart(Context context, Date date);

    public abstract void onSessionEnd(Context context, Date date, long sessionDurationInMinutes);

    public abstract void onNotificationAction(Context context, Date actionTime, String pushType,
            String actionType, String actionValue);

    public abstract void onAttributesOperation(Context context, AttributesOperation attributesOperation);

    public abstract void onEventsSend(Context context, List<Event> events);

    public abstract void onIllegalNotification(Context context, Intent intent);

    public abstract void onNonMceBroadcast(Context context, Intent intent);

    public abstract void onLocationUpdate(Context context, Location location);

    public abstract void onActionNotYetRegistered(Context context, String payload);

    public abstract void onActionNotRegistered(Context context, String payload);

    public abstract void onInboxCountUpdate(Context context);
}
