package net.ixletro.android.tasker;

import android.content.SharedPreferences;

public final class LangUtil {
    public static String getLanguage(SharedPreferences prefs) {
        return "en";
    }

    public static boolean hasUserGuide(String lang) {
        return false;
    }
}
