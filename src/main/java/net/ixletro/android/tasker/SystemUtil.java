package net.ixletro.android.tasker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SystemUtil {

    // screen helpers (Settings)

    public static SharedPreferences getPrefs(Context context) {
        return null;
    }

    public static String textOf(TextView view) {
        return view.getText().toString();
    }

    public static Double parseDouble(String s) {
        return null;
    }

    public static SpinnerAdapter makeSpinnerAdapter(Context context, int arrayId) {
        return null;
    }

    public static SpinnerAdapter makeStringsAdapter(Context context, String[] items) {
        return null;
    }

    public static void showToast(Context context, int stringId, Object... args) {
    }

    public static void showToastText(Context context, String text, Object... args) {
    }

    public static void showError(Context context, int stringId, Object... args) {
    }

    public static void showNotice(Context context, int stringId, Object... args) {
    }

    public static void showWarningText(Context context, String text, Object... args) {
    }

    public static boolean useAlternateLabels() {
        return false;
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isKeyguardActive(Context context) {
        return false;
    }

    // popups

    public static String prefixLabels(String prefix, String labels) {
        return labels;
    }

    // device probes

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static boolean hasSensor(Context context, int type) {
        return false;
    }

    public static boolean hasSmsApp(PackageManager pm) {
        return false;
    }

    public static boolean hasVibrator(Context context) {
        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        return false;
    }

    public static boolean checkAppOp(Context context, String op) {
        return false;
    }

    public static boolean isLargeScreen() {
        return false;
    }

    public static boolean isTablet() {
        return false;
    }

    public static void reset() {
    }

    public static Intent makeTestIntent() {
        return new Intent();
    }

    public static Intent makeSetDataIntent() {
        return new Intent();
    }

    // collections and search

    public static boolean isNullOrEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    public static int indexOf(String s, String[] values) {
        return -1;
    }

    public static int indexOfValue(int value, int[] values) {
        return -1;
    }

    public static List findMatches(String[] names, String filter) {
        return new ArrayList();
    }
}
