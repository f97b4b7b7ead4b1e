/*
 * Supplies the theme labels for display, in their stored order, along with the color resource used
 * for settings dividers.
 */
package net.ixletro.android.tasker;

import android.content.Context;

public final class ThemeUtil {
    // Labels of the themes, by their stored position (ThemeConstants.DEFAULT_THEME first).
    private static final int[] THEME_NAME_IDS = { R.string.theme_light, R.string.theme_dark, R.string.theme_device };

    public static String[] getThemeNames(Context context) {
        return ResourceUtil.getStrings(context.getResources(), THEME_NAME_IDS);
    }

    public static int getDividerColorRes(Context context) {
        // Ignores the context and always returns the same color resource.
        return R.color.settings_divider;
    }
}
