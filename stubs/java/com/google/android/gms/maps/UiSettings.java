package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's map settings (play-services-maps): it keeps what is set. The plain
 * map of this stand-in draws no controls and takes no gestures, so nothing reads them.
 */
public final class UiSettings {
    /**
     * All start false, unlike the Maps SDK, where gestures, compass and toolbar start on.
     */
    private boolean zoomControls, compass, rotateGestures, zoomGestures, scrollGestures, mapToolbar, myLocationButton;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
