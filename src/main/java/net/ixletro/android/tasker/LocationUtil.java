package net.ixletro.android.tasker;

import android.location.LocationManager;

public final class LocationUtil {
    public static boolean isProviderEnabled(LocationManager lm, String provider) {
        return false;
    }
}
