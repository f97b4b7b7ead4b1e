package net.ixletro.android.tasker;

import android.content.Context;

public final class Feedback {
    public static void showInfo(Context context, int stringId) {
    }

    public static void showInfoAlert(Context context, int a, int stringId, int b) {
    }
}
