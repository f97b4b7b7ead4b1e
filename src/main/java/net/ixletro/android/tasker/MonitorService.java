/*
 * Returns a fixed drawable name; the context is not used.
 */
package net.ixletro.android.tasker;

import android.content.Context;

public final class MonitorService {
    public static String getDefaultNotificationIcon(Context context) {
        return "ic_notification";
    }
}
