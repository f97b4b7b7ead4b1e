/*
 * Returns one choice list through ResourceUtil, built from a single string resource id.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class NetTestOptions {
    // The test types of action 341 (hidden string 2108)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2108});
    }
}
