package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Maps SDK's map (play-services-maps), which the Google Play services app of a
 * device draws and this host lacks. This map is drawn plainly: one small view per marker, showing
 * the marker's icon where the camera (its target at the middle, its zoom) puts the marker's
 * position in the Web Mercator projection; a tap on it runs the marker click listener.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** One side of the whole world, in dp, at zoom 0. */
    private static final int WORLD = 256;

    final FrameLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(FrameLayout view) {
        this.view = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> placeMarkers());
    }

    public void setMapType(int type) {
        // Stored only: the type picks base-map tiles, and none are drawn here.
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The style only colours the base map, which is not drawn here. */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        icon.setImageResource(options.getIcon().resource);
        Marker marker = new Marker(options.getPosition(), icon);
        icon.setTag(marker);
        icon.setOnClickListener(v -> {
            // The listener's result is ignored, whereas the Maps SDK, given false, also centres
            // the camera on the marker and opens its info window.
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        view.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        placeMarkers();
        return marker;
    }

    /** Moves the camera at once. */
    public void animateCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom, 0, 0);
        placeMarkers();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        // Kept but never called, as this map draws no info windows.
        infoWindowClickListener = listener;
    }

    private void placeMarkers() {
        double scale = WORLD * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
        for (int i = 0; i < view.getChildCount(); i++) {
            View icon = view.getChildAt(i);
            LatLng position = ((Marker) icon.getTag()).getPosition();
            // The icon's bottom middle stands on the marker's position.
            icon.setTranslationX((float) ((x(position) - x(camera.target)) * scale + (view.getWidth() - icon.getWidth()) / 2.0));
            icon.setTranslationY((float) ((y(position) - y(camera.target)) * scale + view.getHeight() / 2.0 - icon.getHeight()));
        }
    }

    private static double x(LatLng position) {
        return (position.longitude + 180) / 360;
    }

    private static double y(LatLng position) {
        double sin = Math.sin(Math.toRadians(position.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
