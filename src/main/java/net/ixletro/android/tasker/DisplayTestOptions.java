/*
 * Provides the choice labels for a display test action's type option from one string resource.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class DisplayTestOptions {
    // The test types of action 348 (hidden string 2115)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2115});
    }
}
