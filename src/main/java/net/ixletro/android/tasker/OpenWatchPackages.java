/*
 * Broadcast action strings in a fixed order; position i goes with choice i.
 */
package net.ixletro.android.tasker;

public final class OpenWatchPackages {
    // Event 427's broadcasts, parallel to its argument 0 choices (array a41).
    public static final String[] actions = {
            "com.smartmadsoft.openwatch.EVENT_0",
            "com.smartmadsoft.openwatch.EVENT_1"
    };
}
