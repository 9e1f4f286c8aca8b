package com.google.android.gms.location;

import android.app.Activity;

/** Stand-in for Google Play services' LocationServices (a device service): see FusedLocationProviderClient. */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
