package net.ixletro.android.tasker;

import android.content.Context;

public final class TaskerAppWidgetConfigure {
    public static void updateAllWidgets(Context context) {
    }
}
