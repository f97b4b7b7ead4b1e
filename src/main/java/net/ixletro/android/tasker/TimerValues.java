/*
 * Reads the timer choices from a single string resource, looked up by numeric id through
 * ResourceUtil.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class TimerValues {
    // The choices of action 544 option 1 and event 303 argument 1 (hidden string 2101)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2101});
    }
}
