package net.ixletro.android.tasker;

import android.content.Context;

public final class StatusBarUtil {
    public static boolean isStatusBarSupported(Context context) {
        return false;
    }
}
