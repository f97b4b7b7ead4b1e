package net.ixletro.android.tasker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LangDownloadReceiver extends BroadcastReceiver {
    public LangDownloadReceiver(Settings settings) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
