package net.ixletro.android.tasker;

public final class Capability {
    public static boolean hasQuickSettings() {
        return false;
    }
}
