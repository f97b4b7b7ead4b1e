/*
 * Version gate for custom notification task buttons, true from SDK 16.
 */
package net.ixletro.android.tasker;

public final class CustomNotificationSupport {

    // Notification action buttons (the custom notification tasks) came with Android 4.1.
    public static boolean isAvailable() {
        return SystemUtil.getSdkVersion() >= 16;
    }
}
