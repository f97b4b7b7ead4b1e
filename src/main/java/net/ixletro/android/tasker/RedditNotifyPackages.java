/*
 * A constant table of intent action strings that callers look up by position; nothing here runs
 * code.
 */
package net.ixletro.android.tasker;

public final class RedditNotifyPackages {
    // Event 447's broadcasts, parallel to its argument 0 choices (array a69).
    public static final String[] actions = {
            "com.gray101.redditnotify.EVENT_0",
            "com.gray101.redditnotify.EVENT_1"
    };
}
