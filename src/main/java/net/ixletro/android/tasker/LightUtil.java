package net.ixletro.android.tasker;

import android.content.Context;

public final class LightUtil {
    public static boolean isLightSupported(Context context) {
        return false;
    }
}
