/*
 * Resolves the language code in use and checks it against the fixed list of guide languages.
 */
package net.ixletro.android.tasker;

import android.content.SharedPreferences;

import java.util.Locale;

public final class LangUtil {
    // The languages the user guide is written in.
    static final String[] GUIDE_LANGS = { "en", "de", "fr" };

    // The chosen language (Settings stores it under "lang"), else the device's.
    public static String getLanguage(SharedPreferences prefs) {
        // The device language is only the fallback; once "lang" is stored, that value wins even if
        // the device language changes later.
        return prefs.getString("lang", Locale.getDefault().getLanguage());
    }

    public static boolean hasUserGuide(String lang) {
        return SystemUtil.indexOf(lang, GUIDE_LANGS) != -1;
    }
}
