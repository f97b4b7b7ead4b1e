package net.ixletro.android.tasker;

public final class CustomNotificationSupport {
    public static boolean isAvailable() {
        return false;
    }
}
