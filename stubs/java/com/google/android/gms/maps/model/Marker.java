package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for a marker of the Maps SDK (play-services-maps), on the plain map of the GoogleMap
 * stand-in: its position, and its icon's view, which remove() takes off the map.
 */
public final class Marker {
    private final LatLng position;
    private final View icon;

    public Marker(LatLng position, View icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        if (icon.getParent() != null) ((ViewGroup) icon.getParent()).removeView(icon);
    }
}
