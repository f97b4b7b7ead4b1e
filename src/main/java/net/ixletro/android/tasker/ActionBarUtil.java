package net.ixletro.android.tasker;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Menu;

public final class ActionBarUtil {
    public static void addStandardItems(Activity activity, int cancelId, Menu menu) {
    }

    public static ActionBar setupActionBar(Activity activity, boolean flag) {
        return activity.getActionBar();
    }
}
