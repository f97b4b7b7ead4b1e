package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class ClockAlarmUtil {
    public static String[] getLabels(Resources res) {
        return new String[0];
    }
}
