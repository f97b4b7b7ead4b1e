package net.ixletro.android.tasker;

public final class GentleAlarmPackages {
    public static final String[] actions = {};
}
