package net.ixletro.android.tasker;

public final class GestureSupport {
    public static boolean isAvailable() {
        return false;
    }
}
