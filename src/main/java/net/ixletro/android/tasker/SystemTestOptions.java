/*
 * Hidden id 2116 is below the resource boundary, so this returns the one-element array {"#2116"}.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class SystemTestOptions {
    // The test types of action 349 (hidden string 2116)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2116});
    }
}
