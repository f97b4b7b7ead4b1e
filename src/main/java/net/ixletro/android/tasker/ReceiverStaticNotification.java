package net.ixletro.android.tasker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverStaticNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
