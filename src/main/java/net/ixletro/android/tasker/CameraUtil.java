package net.ixletro.android.tasker;

import android.content.Context;

public final class CameraUtil {
    public static boolean hasTorchPermission(Context context) {
        return false;
    }

    public static boolean supportsTorch() {
        return false;
    }

    public static boolean hasCamera() {
        return false;
    }

    public static boolean hasFlash(Context context) {
        return false;
    }
}
