package net.ixletro.android.tasker;

import android.content.Context;

public final class PermissionUtil {
    public static boolean hasRequiredPermission(Context context) {
        return false;
    }
}
