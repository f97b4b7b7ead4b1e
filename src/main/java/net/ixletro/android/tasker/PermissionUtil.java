/*
 * Reports whether the notification permission check passes, counting every version before API
 * level 33 as passing.
 */
package net.ixletro.android.tasker;

import android.content.Context;

public final class PermissionUtil {

    // The monitor notification (with its task buttons) needs leave to post from Android 13 on.
    public static boolean hasRequiredPermission(Context context) {
        return SystemUtil.getSdkVersion() < 33 || SystemUtil.hasPermission(context, "android.permission.POST_NOTIFICATIONS");
    }
}
