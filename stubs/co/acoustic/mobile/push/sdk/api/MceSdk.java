// Stand-in for the Acoustic Mobile Push SDK's MceSdk: the entry point the app asks for the SDK's
// registration client.
package co.acoustic.mobile.push.sdk.api;

public final class MceSdk {

    private static final RegistrationClient REGISTRATION_CLIENT = new RegistrationClient();

    private MceSdk() {
    }

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }
}
