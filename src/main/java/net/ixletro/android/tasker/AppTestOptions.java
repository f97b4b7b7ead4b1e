/*
 * Supplies the choice labels for a file-related action's test-type option from one string
 * resource.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class AppTestOptions {
    // The test types of action 344 (hidden string 2111)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2111});
    }
}
