package net.ixletro.android.tasker;

import android.content.Context;

public final class ThemeUtil {
    public static String[] getThemeNames(Context context) {
        return new String[0];
    }

    public static int getDividerColorRes(Context context) {
        return android.R.color.darker_gray;
    }
}
