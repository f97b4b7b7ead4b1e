/*
 * Provides the choice labels for a file test action's type option from one string resource.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class FileTestOptions {
    // The test types of action 342 (hidden string 2109)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2109});
    }
}
