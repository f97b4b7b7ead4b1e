/*
 * Broadcast actions for an alarm app's events, chosen by the index of the event's first argument.
 */
package net.ixletro.android.tasker;

public final class GentleAlarmPackages {
    // Event 446's broadcasts, parallel to its argument 0 choices (array a91).
    public static final String[] actions = {
            "com.mobitobi.android.gentlealarm.EVENT_0",
            "com.mobitobi.android.gentlealarm.EVENT_1"
    };
}
