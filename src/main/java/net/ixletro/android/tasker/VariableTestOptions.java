/*
 * Reads the test-type labels for variables from a single string resource, looked up by numeric id
 * through ResourceUtil.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class VariableTestOptions {
    // The test types of action 345 (hidden string 2112)
    public static String[] getOptions(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2112});
    }
}
