package net.ixletro.android.tasker;

public final class WidgetLockerPackages {
    public static final String[] actions = {};
}
