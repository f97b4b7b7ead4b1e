/*
 * Capability flag for gestures, always true because matching needs only accelerometer samples.
 */
package net.ixletro.android.tasker;

public final class GestureSupport {

    // Gestures are matched by the app itself from accelerometer samples, on every supported version.
    public static boolean isAvailable() {
        return true;
    }
}
