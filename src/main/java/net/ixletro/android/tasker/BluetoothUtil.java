package net.ixletro.android.tasker;

import android.content.Context;
import android.content.res.Resources;

public final class BluetoothUtil {
    public static boolean isAvailable(Context context) {
        return false;
    }

    public static String[] getLabels(Resources res) {
        return new String[0];
    }
}
