/*
 * Wraps one LocationManager query so that a failing call gives false instead of an exception.
 */
package net.ixletro.android.tasker;

import android.location.LocationManager;

public final class LocationUtil {
    // An unknown provider counts as off.
    public static boolean isProviderEnabled(LocationManager lm, String provider) {
        try {
            // Any unchecked exception from the query, such as one for a bad provider name, ends in
            // the catch below.
            return lm.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
