/*
 * Labels for the interruption filters, trimmed to what the running SDK supports.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class InterruptModes {
    // Labels of the interruption filters all, priority, none and alarms (filter = position + 1);
    // alarms only from SDK 23.
    private static final int[] modeNameIds = {2102, 2103, 2104, 2105};

    public static String[] getModeNames(Resources res) {
        String[] names = ResourceUtil.getStrings(res, modeNameIds);
        if (SystemUtil.getSdkVersion() >= 23)
            return names;
        // Below SDK 23 the alarms label is dropped, so positions 0 to 2 still map to filters 1 to
        // 3.
        return new String[]{names[0], names[1], names[2]};
    }
}
