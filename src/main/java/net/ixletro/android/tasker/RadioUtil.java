package net.ixletro.android.tasker;

import android.content.Context;

public final class RadioUtil {
    public static boolean isUsbTetherSupported(Context context) {
        return false;
    }

    public static boolean isWifiTetherSupported(Context context) {
        return false;
    }

    public static boolean isMobileDataSupported() {
        return false;
    }

    public static boolean hasTelephonyRadio() {
        return false;
    }
}
