/*
 * Returns one choice list read through ResourceUtil from a single string resource id.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class PhoneTestOptions {
    // The test types of action 346 (hidden string 2113)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2113});
    }
}
