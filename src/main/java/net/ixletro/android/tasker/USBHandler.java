package net.ixletro.android.tasker;

import android.content.Context;
import android.content.res.Resources;

public final class USBHandler {
    public static Object getDevice(Context context) {
        return null;
    }

    public static String[] getLabels(Resources res) {
        return new String[0];
    }
}
