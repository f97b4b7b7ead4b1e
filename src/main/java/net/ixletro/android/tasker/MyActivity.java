/*
 * Overrides the two-argument registerReceiver so that every receiver an activity built on it
 * registers is marked not exported on API level 33 and later.
 */
package net.ixletro.android.tasker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/** Base of the app's activities. */
public class MyActivity extends Activity {

    // From Android 13 a receiver registered at run time must say whether other apps may reach it;
    // the app's receivers only hear the app's own broadcasts.
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33)
            return super.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        // Below API level 33 the plain call is made and no export flag is passed.
        return super.registerReceiver(receiver, filter);
    }
}
