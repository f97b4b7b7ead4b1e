/*
 * Supplies one choice list, read through ResourceUtil.getStrings from a single resource id.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class JavaObjectOptions {
    // The choices of action 665 option 0 (hidden string 2106)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2106});
    }
}
