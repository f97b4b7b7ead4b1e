/*
 * Screen chrome helpers for activities. One method puts a Cancel item into an options menu, and
 * the other prepares the action bar so its home icon can be tapped.
 */
package net.ixletro.android.tasker;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionBarUtil {

    // The standard item of a screen's menu: Cancel, under the id the screen handles it by.
    public static void addStandardItems(Activity activity, int cancelId, Menu menu) {
        // SHOW_AS_ACTION_IF_ROOM puts Cancel on the bar when there is space and in the overflow
        // menu when there is not.
        menu.add(Menu.NONE, cancelId, Menu.NONE, R.string.button_label_cancel)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    // Home answers with android.R.id.home; showUp draws it as an Up arrow.
    public static ActionBar setupActionBar(Activity activity, boolean showUp) {
        ActionBar ab = activity.getActionBar();
        // Home is enabled even when showUp is false, so the icon still takes taps without the
        // arrow.
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(showUp);
        return ab;
    }
}
