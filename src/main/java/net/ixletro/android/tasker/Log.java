/*
 * A thin wrapper that maps the app's level names onto android.util.Log: warn to w, info to i, log
 * to d, error to e and severe to wtf.
 */
package net.ixletro.android.tasker;

public final class Log {
    public static void warn(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        android.util.Log.d(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }

    public static void severe(String tag, String msg) {
        // wtf reports a condition that should never happen; depending on system settings it can
        // end the process.
        android.util.Log.wtf(tag, msg);
    }
}
