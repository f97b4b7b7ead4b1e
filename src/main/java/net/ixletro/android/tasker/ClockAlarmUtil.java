/*
 * Resolves the display labels of the ClockAlarm choices through ResourceUtil, one string per
 * constant.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class ClockAlarmUtil {
    // One label per ClockAlarm constant, in ordinal order (the stored value is the ordinal).
    private static final int[] LABEL_IDS = { R.string.clock_alarm_never, R.string.clock_alarm_always, R.string.clock_alarm_when_off };

    public static String[] getLabels(Resources res) {
        return ResourceUtil.getStrings(res, LABEL_IDS);
    }
}
