/*
 * Keeps the Settings screen it was built with and, on any broadcast it receives, calls two of its
 * methods in order: first clear the download state, then recompute whether the language download
 * button shows.
 */
package net.ixletro.android.tasker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the end of a user-guide download: drops the receiver and progress dialog, re-checks the button. */
public class LangDownloadReceiver extends BroadcastReceiver {
    private final Settings settings;

    public LangDownloadReceiver(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        settings.clearLangDownload();
        settings.updateLangDownloadVisibility();
    }
}
