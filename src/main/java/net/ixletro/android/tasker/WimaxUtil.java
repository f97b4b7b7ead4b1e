package net.ixletro.android.tasker;

import android.content.Context;

public final class WimaxUtil {
    public static boolean isWimaxSupported(Context context) {
        return false;
    }
}
