/*
 * Every lookup branches on the same FIRST_RESOURCE_ID boundary, so one id number is treated alike
 * by strings, string lists, text and arrays.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resolves string and string-array ids. Real resource ids (0x01000000 and up) go through
 * Resources. A smaller number is a hidden id: a string shows as "#n" followed by its format
 * arguments, an array is the string-array resource named "a" + n.
 */
public final class ResourceUtil {

    private static final String PACKAGE = "net.ixletro.android.tasker";
    private static final int FIRST_RESOURCE_ID = 0x01000000;

    /**
     * With id 2116 and args ("on", 3), the hidden branch returns "#2116 on 3". With no args, a
     * real id skips formatting, so a '%' in that resource is shown as written.
     */
    public static String getString(Resources res, int id, Object... args) {
        if (id >= FIRST_RESOURCE_ID)
            return (args.length == 0) ? res.getString(id) : res.getString(id, args);

        StringBuilder sb = new StringBuilder("#").append(id);
        for (int i = 0; i < args.length; i++)
            sb.append(' ').append(args[i]);
        return sb.toString();
    }

    public static String getString(Context context, int id, Object... args) {
        return getString(context.getResources(), id, args);
    }

    public static String[] getStrings(Resources res, int[] ids) {
        String[] strings = new String[ids.length];
        for (int i = 0; i < ids.length; i++)
            strings[i] = getString(res, ids[i]);
        return strings;
    }

    public static String[] getStringArray(Resources res, int id) {
        return getStringArray(res, id, PACKAGE);
    }

    public static String[] getStringArray(Context context, int id) {
        // The Resources overload searches the fixed PACKAGE name, but this one searches the
        // running app's package.
        return getStringArray(context.getResources(), id, context.getPackageName());
    }

    public static CharSequence getText(Context context, int id) {
        return (id >= FIRST_RESOURCE_ID) ? context.getText(id) : getString(context, id);
    }

    private static String[] getStringArray(Resources res, int id, String pkg) {
        // Hidden id 69 becomes the array named "a69". An unknown name gives id 0, and
        // getStringArray then throws Resources.NotFoundException.
        if (id < FIRST_RESOURCE_ID)
            id = res.getIdentifier("a" + id, "array", pkg);
        return res.getStringArray(id);
    }
}
