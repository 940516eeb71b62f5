package com.google.android.gms.maps.model;

/** Stand-in for a marker icon of the Maps SDK (play-services-maps): the drawable resource it shows. */
public final class BitmapDescriptor {
    public final int resource;

    BitmapDescriptor(int resource) {
        this.resource = resource;
    }
}
