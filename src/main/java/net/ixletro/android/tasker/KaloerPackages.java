package net.ixletro.android.tasker;

public final class KaloerPackages {
    public static final String[] actions = {};
}
