/*
 * Supplies one choice list, read through ResourceUtil from a single string resource id.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class PrefOptions {
    // The choices of action 133 option 1 for preference 22 (hidden string 2107)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2107});
    }
}
