/*
 * Broadcast action strings in a fixed order; the choice at position i selects action i.
 */
package net.ixletro.android.tasker;

public final class PomodroidoPackages {
    // Event 444's broadcasts, parallel to its argument 0 choices (array a16).
    public static final String[] actions = {
            "net.artifix.pomodroido.EVENT_0",
            "net.artifix.pomodroido.EVENT_1"
    };
}
