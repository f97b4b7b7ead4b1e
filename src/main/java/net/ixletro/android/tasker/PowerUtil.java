package net.ixletro.android.tasker;

public final class PowerUtil {
    public static boolean hasReboot(String command) {
        return false;
    }
}
