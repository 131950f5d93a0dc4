/*
 * Receives callbacks from the push-notification SDK and mostly logs them under this class's name.
 * Two callbacks do more: onSdkRegistered pulls the notification credentials, UserPreferences and
 * the subscribe use case from Koin's root scope and subscribes again when the push token is new,
 * and onMessage hands every incoming message to InAppManager. Registration details are fetched
 * from the registration client inside the callbacks that log them, not kept in fields.
 */
package com.mimera.core.util

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import co.acoustic.mobile.push.sdk.api.MceBroadcastReceiver
import co.acoustic.mobile.push.sdk.api.MceSdk
import co.acoustic.mobile.push.sdk.api.attribute.AttributesOperation
import co.acoustic.mobile.push.sdk.api.broadcast.EventBroadcastHandler
import co.acoustic.mobile.push.sdk.api.event.Event
import co.acoustic.mobile.push.sdk.api.notification.NotificationDetails
import co.acoustic.mobile.push.sdk.location.MceLocation
import co.acoustic.mobile.push.sdk.plugin.inapp.InAppManager

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.NotificationCredentials
import com.mimera.core.domain.SubscribeNotificationsUseCase
import com.mimera.core.extensions.isSuccess
import com.mimera.core.extensions.log

import java.util.Date

import org.koin.core.context.GlobalContext

class WcaNotifier : MceBroadcastReceiver() {

    companion object {
        /**
         * Fully qualified class name, passed as the tag on every line the private log writes.
         */
        private val TAG = WcaNotifier::class.java.name
    }

    /**
     * Runs when SDK registration completes; it is the only callback here that can trigger a
     * notification subscription.
     */
    override fun onSdkRegistered(@NonNull context: Context) {
        val details = MceSdk.getRegistrationClient()
            .getRegistrationDetails(context)
        log("-- SDK registered")
        log("Channel ID is: " + details.channelId)
        log("User ID is: " + details.userId)

        // Dependencies come from the global Koin root scope rather than the constructor; each get
        // throws if Koin has not started or the type has no definition.
        val credentials = GlobalContext.get().scopeRegistry.rootScope.get<NotificationCredentials>()
        val preferences = GlobalContext.get().scopeRegistry.rootScope.get<UserPreferences>()

        // The stored token is the last one whose subscription succeeded, since it is only saved in
        // the success callback below.
        val previousToken = preferences.getNotificationsToken()

        // Subscribe again only when the push token differs from the one already registered
        if (credentials.userId != null && preferences.getCognitoAccessToken() != null &&
            credentials.pushToken != null && previousToken != credentials.pushToken) {
            // All four checks must pass: for example, stored token A with credential token A skips
            // the call, while credential token B subscribes. invoke gets null as its first
            // argument and reports through the trailing callback.
            GlobalContext.get().scopeRegistry.rootScope.get<SubscribeNotificationsUseCase>().invoke(null) {
                if (it.isSuccess()) {
                    // Saving only on success means a failed call leaves the old token, so the next
                    // registration callback retries.
                    preferences.saveNotificationsToken(credentials.pushToken)
                }
            }
        }
    }

    override fun onC2dmError(@NonNull context: Context, @NonNull errorId: String) {
        log("ErrorId: $errorId")
    }

    override fun onMessagingServiceRegistered(@NonNull context: Context) {
        val details = MceSdk.getRegistrationClient()
            .getRegistrationDetails(context)
        log("-- SDK messaging service registered")
        // Logs the push token itself, unlike the other registration callbacks, which log channel
        // and user IDs.
        log("Registration ID  is: " + details.pushToken)
    }

    /**
     * Registration changed and registration updated log the same three lines, differing only in
     * their heading.
     */
    override fun onSdkRegistrationChanged(@NonNull context: Context) {
        val details = MceSdk.getRegistrationClient()
            .getRegistrationDetails(context)
        log("-- SDK registration changed")
        log("Channel ID is: " + details.channelId)
        log("User ID is: " + details.userId)
    }

    override fun onSdkRegistrationUpdated(@NonNull context: Context) {
        val details = MceSdk.getRegistrationClient()
            .getRegistrationDetails(context)
        log("-- SDK registration updated")
        log("Channel ID is: " + details.channelId)
        log("User ID is: " + details.userId)
    }

    override fun onMessage(
        @NonNull context: Context,
        @Nullable notificationDetails: NotificationDetails?,
        @NonNull bundle: Bundle
    ) {
        if (notificationDetails != null) {
            log("-- SDK delivery channel message received")
            log("Subject is: " + notificationDetails.subject)
            log("Message is: " + notificationDetails.message)

        }
        // handleNotification runs for every message; attribution and mailing ID fall back to null
        // when the details or their payload are missing.
        InAppManager.handleNotification(
            context, bundle,
            if (notificationDetails != null && notificationDetails.mceNotificationPayload != null) notificationDetails.mceNotificationPayload.attribution else null,
            if (notificationDetails != null && notificationDetails.mceNotificationPayload != null) notificationDetails.mceNotificationPayload.mailingId else null
        )
    }

    override fun onSessionStart(context: Context, date: Date) {
        log("-- SDK session started")
        log("Date is: $date")
    }

    override fun onSessionEnd(context: Context, date: Date, sessionDurationInMinutes: Long) {
        log("-- SDK session ended")
        log("Date is: $date")
        log("Session duration is: $sessionDurationInMinutes")
    }

    override fun onNotificationAction(
        @NonNull context: Context,
        actionTime: Date,
        @NonNull pushType: String,
        @NonNull actionType: String,
        @NonNull actionValue: String
    ) {
        log("-- SDK notification clicked")
        log("Date is: $actionTime")
        log("Push type is: $pushType")
        log("Action type is: $actionType")
        log("Action values is: $actionValue")
    }

    override fun onAttributesOperation(
        @NonNull context: Context,
        @NonNull attributesOperation: AttributesOperation
    ) {
        log("-- Attributes operation performed")
        log("Type is: " + attributesOperation.type)
    }

    override fun onEventsSend(
        @NonNull context: Context,
        @Nullable events: List<Event>?
    ) {
        log("-- Events were sent")
        // Builds a brace-wrapped list of events with no separators: two events give {{type =
        // …}{type = …}}, and a null or empty list gives {}.
        val sb = StringBuilder()
        sb.append("{")
        if (events != null) {
            if (!events.isEmpty()) {
                // The first event is formatted on its own and the loop starts at index 1, giving
                // each event the same format.
                val event = events[0]
                sb.append("{type = ").append(event.type)
                sb.append(", name = ").append(event.name)
                sb.append(", timestamp = ").append(event.timestamp)
                    .append(", attribution = ").append(
                    event.attribution
                )
                sb.append("}")
                for (i in 1 until events.size) {
                    val event1 = events[i]
                    sb.append("{type = ").append(event1.type)
                    sb.append(", name = ").append(event1.name)
                    sb.append(", timestamp = ").append(event1.timestamp)
                        .append(", attribution = ").append(
                        event1.attribution
                    )
                    sb.append("}")
                }
            }
        }
        sb.append("}")
        log("Events: $sb")
    }

    override fun onIllegalNotification(@NonNull context: Context, @NonNull intent: Intent) {
        log("-- Illegal SDK notification received")
    }

    override fun onNonMceBroadcast(@NonNull context: Context, @NonNull intent: Intent) {
        log("-- Non SDK broadcast received")
    }

    override fun onLocationUpdate(@NonNull context: Context, @NonNull location: Location) {
        log("Location was updated $location")
    }

    override fun onActionNotYetRegistered(context: Context?, payload: String?) {
        log("action not yet registered $payload")
    }

    override fun onLocationEvent(p0: Context?, p1: MceLocation?, p2: EventBroadcastHandler.LocationType?, p3: EventBroadcastHandler.LocationEventType?) {
        // Only the coordinates are logged; they print null when no location arrives.
        log("Location lat ${p1?.latitude}")
        log("Location long ${p1?.longitude}")
    }

    override fun onActionNotRegistered(context: Context?, payload: String?) {
        log("action not registered $payload")
    }

    override fun onInboxCountUpdate(p0: Context?) {
        log("on Inbox Count Update $p0")
    }

    private fun log(message: String) {
        // The two-argument call matches the imported log extension, not this one-argument method,
        // so it does not recurse.
        log(message, TAG)
    }
}
