package net.ixletro.android.tasker;

import android.content.Context;

public final class ServiceUtil {
    public static Object getService(Context context, String service, String tag, String where) {
        return context.getSystemService(service);
    }

    public static void showHelp(Context context, int targetId, int pageValue) {
    }
}
