/*
 * Reads the test-type labels from a single string resource, looked up by numeric id through
 * ResourceUtil.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class TaskerTestOptions {
    // The test types of action 347 (hidden string 2114)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2114});
    }
}
