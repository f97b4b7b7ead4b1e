package net.ixletro.android.tasker;

import android.content.Context;

public final class RootUtil {
    public static boolean isRooted(Context context) {
        return false;
    }

    public static boolean hasPhoneService(Context context) {
        return false;
    }
}
