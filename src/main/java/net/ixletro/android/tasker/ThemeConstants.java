/*
 * Holds the stored value of the default theme, which is the first position in the theme list.
 */
package net.ixletro.android.tasker;

public final class ThemeConstants {
    public static final int DEFAULT_THEME = 0;
}
