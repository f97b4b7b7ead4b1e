package net.ixletro.android.tasker;

public final class AlarmPackages {
    public static final String[] packages = {};
    public static final String[] alarmActions = {};
    public static final String[] alarmDoneActions = {};
}
