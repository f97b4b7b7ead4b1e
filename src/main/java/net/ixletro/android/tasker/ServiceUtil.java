/*
 * Wraps system service lookup with logging, and shows a setting's help as a dialog with one OK
 * button.
 */
package net.ixletro.android.tasker;

import android.app.AlertDialog;
import android.content.Context;

public final class ServiceUtil {
    // The named system service, or null (logged under tag and where) when the device has none.
    public static Object getService(Context context, String service, String tag, String where) {
        Object result = null;
        try {
            result = context.getSystemService(service);
        } catch (RuntimeException e) {
            // A lookup that throws also leaves result null, so it logs this warning and then the
            // no-service warning below.
            Log.warn(tag, where + ": " + service + ": " + e);
        }
        if (result == null)
            Log.warn(tag, where + ": no service " + service);
        return result;
    }

    // The help text (pageValue) of a setting, titled with the setting's name (targetId).
    public static void showHelp(Context context, int targetId, int pageValue) {
        // Both ids pass through ResourceUtil, so a hidden id shows as "#n". The null listener just
        // lets OK dismiss the dialog.
        new AlertDialog.Builder(context)
            .setTitle(ResourceUtil.getString(context, targetId))
            .setMessage(ResourceUtil.getString(context, pageValue))
            .setPositiveButton(R.string.button_label_ok, null)
            .show();
    }
}
