/*
 * A constant table of broadcast action strings; a choice index picks the action at the same
 * position.
 */
package net.ixletro.android.tasker;

public final class KaloerPackages {
    // Event 428's broadcasts, parallel to its argument 0 choices (array a93).
    public static final String[] actions = {
            "org.kaloersoftware.kaloerclock.EVENT_0",
            "org.kaloersoftware.kaloerclock.EVENT_1"
    };
}
