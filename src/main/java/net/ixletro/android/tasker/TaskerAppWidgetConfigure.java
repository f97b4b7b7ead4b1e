/*
 * Makes every widget this app has placed redraw itself, by sending each of the app's widget
 * providers the standard update broadcast with its widget ids.
 */
package net.ixletro.android.tasker;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

public final class TaskerAppWidgetConfigure {

    // Asks each of the app's widget providers to redraw all its widgets.
    public static void updateAllWidgets(Context context) {
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        if (awm == null)
            return;
        for (AppWidgetProviderInfo info : awm.getInstalledProviders()) {
            // Skips providers that belong to other packages, comparing by package name.
            if (!info.provider.getPackageName().equals(context.getPackageName()))
                continue;
            int[] ids = awm.getAppWidgetIds(info.provider);
            // Providers with no placed widgets get no broadcast, so no empty update is ever sent.
            if (ids.length > 0)
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(info.provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        }
    }
}
