// Stands in for: Google Play services' Maps SDK (play-services-maps), which draws through the Play
// services app and cannot run under Robolectric. The stand-in classes (GoogleMap,
// SupportMapFragment, CameraUpdate(Factory), Projection, Marker, BitmapDescriptor(Factory)) are
// compiled over the AAR's classes of the same names; its plain model classes (LatLng,
// LatLngBounds, MarkerOptions, VisibleRegion) stay. The map keeps its camera and projects it on the
// map view's size (Web Mercator, 256 dp world at zoom 0); each marker is a view on the map,
// described by its position and put at its point, and tapping it calls the marker listener. A camera move reports idle.
package com.google.android.gms.maps;

import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final FrameLayout view;
    double latitude;
    double longitude;
    float zoom = 2f;
    private OnMarkerClickListener markerListener;
    private OnCameraIdleListener idleListener;
    private boolean myLocation;
    private final Map<ImageView, LatLng> pins = new LinkedHashMap<>();

    GoogleMap(FrameLayout view) {
        this.view = view;
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> place());
    }

    public void moveCamera(CameraUpdate update) {
        update.apply(this);
        place();
        if (idleListener != null) view.post(() -> idleListener.onCameraIdle());
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(visible());
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView pin = new ImageView(view.getContext());
        Marker marker = new Marker(options.getPosition());
        if (options.getIcon() != null) pin.setImageBitmap(options.getIcon().bitmap);
        pin.setContentDescription(String.format(Locale.ROOT, "Marcador %.4f, %.4f",
            options.getPosition().latitude, options.getPosition().longitude));
        pin.setOnClickListener(v -> {
            if (markerListener != null) markerListener.onMarkerClick(marker);
        });
        view.addView(pin, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        pins.put(pin, options.getPosition());
        place();
        return marker;
    }

    public void clear() {
        view.removeAllViews();
        pins.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    // The camera on the map view ------------------------------------------------------------------

    double density() {
        return view.getResources().getDisplayMetrics().density;
    }

    double widthDp() {
        float density = view.getResources().getDisplayMetrics().density;
        int px = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        return px / density;
    }

    double heightDp() {
        float density = view.getResources().getDisplayMetrics().density;
        int px = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return px / density;
    }

    double scale() {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** Puts each marker's view at its position's point on the map view. */
    private void place() {
        double cx = x(longitude), cy = y(latitude), px = scale() * density();
        for (Map.Entry<ImageView, LatLng> pin : pins.entrySet()) {
            pin.getKey().setTranslationX((float) ((x(pin.getValue().longitude) - cx) * px + widthDp() * density() / 2));
            pin.getKey().setTranslationY((float) ((y(pin.getValue().latitude) - cy) * px + heightDp() * density() / 2));
        }
    }

    private LatLngBounds visible() {
        double cx = x(longitude), cy = y(latitude);
        double halfWidth = widthDp() / 2 / scale(), halfHeight = heightDp() / 2 / scale();
        return new LatLngBounds(
            new LatLng(latitude(cy + halfHeight), longitude(cx - halfWidth)),
            new LatLng(latitude(cy - halfHeight), longitude(cx + halfWidth)));
    }
}
