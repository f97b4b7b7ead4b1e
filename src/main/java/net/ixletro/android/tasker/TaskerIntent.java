/*
 * Wraps one action string in an IntentFilter that matches only that action.
 */
package net.ixletro.android.tasker;

import android.content.IntentFilter;

public final class TaskerIntent {
    public static IntentFilter makeIntentFilter(String action) {
        return new IntentFilter(action);
    }
}
