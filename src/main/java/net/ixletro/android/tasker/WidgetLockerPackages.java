/*
 * Holds the broadcast actions of a lock-screen event; index 0 is the locked action and index 1 the
 * unlocked one.
 */
package net.ixletro.android.tasker;

public final class WidgetLockerPackages {
    // Event 426's broadcasts, parallel to its argument 0 choices (array a37).
    public static final String[] actions = {
            "com.teslacoilsw.widgetlocker.intent.LOCKED",
            "com.teslacoilsw.widgetlocker.intent.UNLOCKED"
    };
}
