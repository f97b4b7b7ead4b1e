package net.ixletro.android.tasker;

public final class OpenWatchPackages {
    public static final String[] actions = {};
}
