/*
 * Reports WiMAX support by asking the connectivity service for information about a WiMAX network.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.net.ConnectivityManager;

public final class WimaxUtil {
    // The connectivity service knows a WiMAX network.
    public static boolean isWimaxSupported(Context context) {
        ConnectivityManager cm = (ConnectivityManager) ServiceUtil.getService(context, Context.CONNECTIVITY_SERVICE, "WimaxUtil", "isWimaxSupported");
        // False when the service lookup returns null or the device has no information for that
        // network type.
        return cm != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX) != null;
    }
}
