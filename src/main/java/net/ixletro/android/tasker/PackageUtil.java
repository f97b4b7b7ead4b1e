package net.ixletro.android.tasker;

import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class PackageUtil {
    public static boolean isInstalled(PackageManager pm, String packageName) {
        return false;
    }

    public static boolean isInstalled(PackageManager pm, int index) {
        return false;
    }

    public static int getCount() {
        return 0;
    }

    public static boolean isInstalledMinVersion(PackageManager pm, String packageName, int minVersion) {
        return false;
    }

    public static int indexOfInstalled(PackageManager pm, String[] packageNames) {
        return -1;
    }

    public static boolean isAnyInstalled(PackageManager pm, String[] packageNames) {
        return false;
    }

    public static String[] getAppNames(Resources res) {
        return new String[0];
    }
}
