/*
 * Static helpers grouped by use: preference and view access for settings screens, toasts, label
 * formatting for popups, device and permission probes, a cache reset, prebuilt intents, and array
 * and list search. String ids go through ResourceUtil, so hidden ids show as "#n". None of these
 * helpers holds state except the RootUtil cache that reset clears.
 */
package net.ixletro.android.tasker;

import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.Vibrator;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SystemUtil {

    // screen helpers (Settings)

    // The app's default preferences file.
    public static SharedPreferences getPrefs(Context context) {
        // This is the file name PreferenceManager.getDefaultSharedPreferences uses, so both see
        // the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String textOf(TextView view) {
        return view.getText().toString();
    }

    // null when s is no number
    public static Double parseDouble(String s) {
        try {
            // Trims first, so " 2.5 " gives 2.5. A null s is not caught and throws
            // NullPointerException.
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static SpinnerAdapter makeSpinnerAdapter(Context context, int arrayId) {
        // A hidden id n loads the array "a" + n from the running app's package.
        return makeStringsAdapter(context, ResourceUtil.getStringArray(context, arrayId));
    }

    public static SpinnerAdapter makeStringsAdapter(Context context, String[] items) {
        // simple_spinner_item draws the closed spinner, and the dropdown layout draws its list
        // rows.
        ArrayAdapter<String> a = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return a;
    }

    public static void showToast(Context context, int stringId, Object... args) {
        // A short toast; showError and showNotice use the long one.
        toast(context, ResourceUtil.getString(context, stringId, args), Toast.LENGTH_SHORT);
    }

    // args, if any, fill the text's format specifiers
    public static void showToastText(Context context, String text, Object... args) {
        // Without args the text is shown as is, so a '%' in it doesn't make String.format throw.
        toast(context, args.length == 0 ? text : String.format(text, args), Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, int stringId, Object... args) {
        toast(context, ResourceUtil.getString(context, stringId, args), Toast.LENGTH_LONG);
    }

    public static void showNotice(Context context, int stringId, Object... args) {
        toast(context, ResourceUtil.getString(context, stringId, args), Toast.LENGTH_LONG);
    }

    public static void showWarningText(Context context, String text, Object... args) {
        toast(context, args.length == 0 ? text : String.format(text, args), Toast.LENGTH_LONG);
    }

    private static void toast(Context context, String text, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, duration).show();
    }

    // Android 5 closed the list of running apps to apps; from then on the launch check is labelled differently.
    public static boolean useAlternateLabels() {
        return getSdkVersion() >= 21;
    }

    public static boolean isDebug() {
        // True only while a debugger is attached, whatever the build type.
        return android.os.Debug.isDebuggerConnected();
    }

    public static boolean isKeyguardActive(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A device without the service reports unlocked.
        return km != null && km.isKeyguardLocked();
    }

    // popups

    /** Puts "prefix: " before each line of labels. */
    public static String prefixLabels(String prefix, String labels) {
        // The limit of -1 keeps trailing empty lines: "a\nb" with prefix "X" gives "X: a\nX: b",
        // and "a\n" gives "X: a\nX: ".
        String[] lines = labels.split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++)
            sb.append(i > 0 ? "\n" : "").append(prefix).append(": ").append(lines[i]);
        return sb.toString();
    }

    // device probes

    public static int getSdkVersion() {
        // The version the device runs, not the app's target.
        return android.os.Build.VERSION.SDK_INT;
    }

    public static boolean hasSensor(Context context, int type) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the type is absent, so a missing manager or a missing
        // sensor gives false.
        return sm != null && sm.getDefaultSensor(type) != null;
    }

    // An activity that can compose an SMS.
    public static boolean hasSmsApp(PackageManager pm) {
        // A null or empty result list means no SMS app.
        return !isNullOrEmpty(pm.queryIntentActivities(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), 0));
    }

    public static boolean hasVibrator(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The service can exist without the hardware, so hasVibrator is asked as well.
        return v != null && v.hasVibrator();
    }

    public static boolean hasPermission(Context context, String permission) {
        // Checks this process's own pid and uid, not a caller's.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    // op is an app-op name such as "android:write_sms"; an unknown op or no AppOpsManager is false.
    public static boolean checkAppOp(Context context, String op) {
        // AppOpsManager arrives with API 19, so older systems answer false before the class is
        // touched.
        if (getSdkVersion() < 19)
            return false;
        try {
            AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Only MODE_ALLOWED counts; ignored, errored and default modes all give false.
            return aom != null && aom.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // Screen size class large or bigger.
    public static boolean isLargeScreen() {
        // System resources are read, so the device's configuration counts, not an activity's.
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Large and xlarge both pass, since the size constants rise with screen size.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // Smallest width of 600dp or more.
    public static boolean isTablet() {
        // A smallest width of exactly 600dp counts as a tablet.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // Drops the command lookups cached by the root and power probes, so the next refresh looks again.
    public static void reset() {
        RootUtil.clearCache();
    }

    // A media-mounted broadcast for the external storage, which a media scanner answers.
    public static Intent makeTestIntent() {
        return new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory()));
    }

    // The settings power widget's toggle; the caller sets the data to the toggle's number.
    public static Intent makeSetDataIntent() {
        Intent intent = new Intent();
        // The intent names an explicit component, so only that settings class receives it.
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        return intent;
    }

    // collections and search

    public static boolean isNullOrEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    public static int indexOf(String s, String[] values) {
        // A null s returns -1 without scanning. Null entries are skipped, and the first match
        // wins.
        if (s != null)
            for (int i = 0; i < values.length; i++)
                if (s.equals(values[i]))
                    return i;
        return -1;
    }

    public static int indexOfValue(int value, int[] values) {
        // The first match wins; -1 when the value is absent.
        for (int i = 0; i < values.length; i++)
            if (values[i] == value)
                return i;
        return -1;
    }

    // The names that contain filter, case ignored, in the order given.
    public static List findMatches(String[] names, String filter) {
        List matches = new ArrayList();
        // An empty filter matches every name; lower-casing uses the default locale.
        String lower = filter.toLowerCase();
        for (int i = 0; i < names.length; i++)
            if (names[i].toLowerCase().contains(lower))
                matches.add(names[i]);
        return matches;
    }
}
