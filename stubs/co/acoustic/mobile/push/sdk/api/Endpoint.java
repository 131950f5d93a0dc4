// Stand-in for the Acoustic Mobile Push SDK's Endpoint: the one server base URL the SDK talks to. It is
// null until one is set, as no SDK configuration is read here.
package co.acoustic.mobile.push.sdk.api;

public class Endpoint {

    private static final Endpoint INSTANCE = new Endpoint();

    private volatile String baseUrl;

    private Endpoint() {
    }

    public static Endpoint getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
