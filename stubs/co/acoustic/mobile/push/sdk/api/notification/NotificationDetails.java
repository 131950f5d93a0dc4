// Stand-in for the Acoustic Mobile Push SDK's NotificationDetails: subject, message and payload of a push
// message the SDK received.
package co.acoustic.mobile.push.sdk.api.notification;

public class NotificationDetails {

    private final String subject;
    private final String message;
    private final MceNotificationPayload mceNotificationPayload;

    public NotificationDetails(String subject, String message, MceNotificationPayload mceNotificationPayload) {
        this.subject = subject;
        this.message = message;
        this.mceNotificationPayload = mceNotificationPayload;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public MceNotificationPayload getMceNotificationPayload() {
        return mceNotificationPayload;
    }
}
