package net.ixletro.android.tasker;

public final class RedditNotifyPackages {
    public static final String[] actions = {};
}
