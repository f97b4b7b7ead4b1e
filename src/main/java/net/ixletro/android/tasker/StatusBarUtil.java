/*
 * Reports whether the status bar service exposes the panel-expand method; it looks the method up
 * but never calls it.
 */
package net.ixletro.android.tasker;

import android.content.Context;

public final class StatusBarUtil {
    // The status bar service offers a panel expand call (hidden API: "expand" before SDK 17).
    public static boolean isStatusBarSupported(Context context) {
        Object sbm = ServiceUtil.getService(context, "statusbar", "StatusBarUtil", "isStatusBarSupported");
        if (sbm == null)
            return false;
        try {
            // getMethod finds public methods only, here with no parameters.
            sbm.getClass().getMethod(SystemUtil.getSdkVersion() >= 17 ? "expandNotificationsPanel" : "expand");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
