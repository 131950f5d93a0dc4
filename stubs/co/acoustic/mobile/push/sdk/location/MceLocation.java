// Stand-in for the Acoustic Mobile Push SDK's MceLocation: a tracked location's coordinates.
package co.acoustic.mobile.push.sdk.location;

public class MceLocation {

    private final double latitude;
    private final double longitude;

    public MceLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
