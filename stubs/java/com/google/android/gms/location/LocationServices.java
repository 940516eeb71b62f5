package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Stand-in for Google Play services' location entry point (play-services-location), whose fused
 * location comes from the Google Play services app of a device, which this host lacks. Its
 * FusedLocationApi hands on the device's own location as Android's LocationManager has it.
 */
public class LocationServices {
    private LocationServices() {}

    /** Names the location API for a GoogleApiClient; the client stand-in serves it itself and builds no Play services client. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    throw new UnsupportedOperationException("no Google Play services client here");
                }
            }, new Api.ClientKey<>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
