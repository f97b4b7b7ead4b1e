package net.ixletro.android.tasker;

public final class EmailPackages {
    public static final String[] packages = {};
}
