/*
 * Gives the manifest a receiver class to declare by name; onReceive reads neither the context nor
 * the intent it is handed.
 */
package net.ixletro.android.tasker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The manifest receiver for the notification-click broadcast of event 2000
 * (EventSpecs.getReceiverClassName).
 */
public class ReceiverStaticNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
