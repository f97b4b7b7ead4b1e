package net.ixletro.android.tasker;

import android.content.Context;

public final class SensorSupport {
    public static boolean hasSignificantMotion(Context context) {
        return false;
    }
}
