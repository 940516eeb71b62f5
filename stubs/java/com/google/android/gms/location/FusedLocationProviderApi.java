package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' fused location (play-services-location), which the Google Play
 * services app of a device computes and this host lacks. It hands the listener the device's own
 * location as Android's LocationManager has it: the last known fix of the GPS or network provider,
 * then each new fix of either, on the main thread, while the client stays connected.
 */
public class FusedLocationProviderApi {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> updates = new HashMap<>();

    FusedLocationProviderApi() {}

    /**
     * Accepts a client that is not yet connected, where Play services throws; until it connects,
     * updates are dropped.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener forward = location -> {
            if (client.isConnected()) listener.onLocationChanged(location);
        };
        updates.put(listener, forward);
        LocationManager manager = manager(client);
        Location last = null;
        for (String provider : PROVIDERS) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (last == null || fix.getTime() > last.getTime())) last = fix;
        }
        if (last != null) {
            Location first = last;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (updates.get(listener) == forward) forward.onLocationChanged(first);
            });
        }
        for (String provider : PROVIDERS)
            manager.requestLocationUpdates(provider, request.getInterval(), 0, forward, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forward = updates.remove(listener);
        if (forward != null) manager(client).removeUpdates(forward);
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
