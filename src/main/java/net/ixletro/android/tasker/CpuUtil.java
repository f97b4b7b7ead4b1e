package net.ixletro.android.tasker;

public final class CpuUtil {
    public static boolean isSetCpuSupported() {
        return false;
    }

    public static int getCpuCount() {
        return 1;
    }
}
