// Stand-in for the Acoustic Mobile Push SDK's notification payload (NotificationDetails.getMceNotificationPayload()):
// the attribution and mailing id a push message carries.
package co.acoustic.mobile.push.sdk.api.notification;

public class MceNotificationPayload {

    private final String attribution;
    private final String mailingId;

    public MceNotificationPayload(String attribution, String mailingId) {
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getMailingId() {
        return mailingId;
    }
}
