// Stand-in for the Acoustic Mobile Push SDK's registration details: the user id, channel id and push
// token of one registration; each is null when the device is not registered.
package co.acoustic.mobile.push.sdk.api;

public class RegistrationDetails {

    private final String userId;
    private final String channelId;
    private final String pushToken;

    public RegistrationDetails(String userId, String channelId, String pushToken) {
        this.userId = userId;
        this.channelId = channelId;
        this.pushToken = pushToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
