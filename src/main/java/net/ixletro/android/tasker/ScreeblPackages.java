package net.ixletro.android.tasker;

public final class ScreeblPackages {
    public static final String[] packages = {};
    public static final String action = null;
}
