package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's marker icons (play-services-maps), of the GoogleMap stand-in. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
