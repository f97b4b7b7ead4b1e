package net.ixletro.android.tasker;

public final class PomodroidoPackages {
    public static final String[] actions = {};
}
