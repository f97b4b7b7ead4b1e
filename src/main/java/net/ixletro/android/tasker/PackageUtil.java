/*
 * Answers questions about installed packages through PackageManager, where a missing package
 * raises NameNotFoundException and getInfo turns it into null; every check builds on that. Lists
 * are searched in order, so the first installed name wins. A fixed list serves the checks by
 * index.
 */
package net.ixletro.android.tasker;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class PackageUtil {

    // Calendar apps, one of which state 5 (calendar entry) needs.
    private static final String[] packages = {
            "com.android.calendar",
            "com.google.android.calendar"
    };

    public static boolean isInstalled(PackageManager pm, String packageName) {
        return getInfo(pm, packageName) != null;
    }

    public static boolean isInstalled(PackageManager pm, int index) {
        // index must be below getCount(), or the array access throws.
        return isInstalled(pm, packages[index]);
    }

    public static int getCount() {
        return packages.length;
    }

    public static boolean isInstalledMinVersion(PackageManager pm, String packageName, int minVersion) {
        PackageInfo info = getInfo(pm, packageName);
        // A missing package fails just like one that is too old, e.g. version 12 against a minimum
        // of 15.
        return info != null && info.versionCode >= minVersion;
    }

    // Position of the first installed package, or -1.
    public static int indexOfInstalled(PackageManager pm, String[] packageNames) {
        // Stops at the first hit, so an earlier entry wins even when later ones are also
        // installed; an empty array gives -1.
        for (int i = 0; i < packageNames.length; i++)
            if (isInstalled(pm, packageNames[i]))
                return i;
        return -1;
    }

    public static boolean isAnyInstalled(PackageManager pm, String[] packageNames) {
        return indexOfInstalled(pm, packageNames) != -1;
    }

    // The choices of action 815's option 0 (hidden string 2100).
    public static String[] getAppNames(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2100});
    }

    private static PackageInfo getInfo(PackageManager pm, String packageName) {
        try {
            // Flags 0 asks for no extra detail; only presence and versionCode are read.
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
