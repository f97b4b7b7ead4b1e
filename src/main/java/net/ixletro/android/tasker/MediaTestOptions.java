/*
 * Returns one choice list read through ResourceUtil from a single string resource id.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class MediaTestOptions {
    // The test types of action 343 (hidden string 2110)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2110});
    }
}
