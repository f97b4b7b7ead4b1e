package net.ixletro.android.tasker;

import android.content.Context;

public final class MyAccessibilityService {
    public static boolean isEnabled(Context context) {
        return false;
    }
}
