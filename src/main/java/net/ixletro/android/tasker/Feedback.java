/*
 * User messages built from string resource ids that ResourceUtil resolves against the context.
 */
package net.ixletro.android.tasker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/** Information for the user: a passing note, or an alert to acknowledge. */
public final class Feedback {

    public static void showInfo(Context context, int stringId) {
        // LENGTH_LONG keeps the note up longer than a short toast would.
        Toast.makeText(context, ResourceUtil.getString(context, stringId), Toast.LENGTH_LONG).show();
    }

    // The outer two numbers are the alert's style as the callers give it (always 1: one OK button).
    public static void showInfoAlert(Context context, int a, int stringId, int b) {
        // The OK button has no listener, so tapping it only closes the alert.
        new AlertDialog.Builder(context)
            .setMessage(ResourceUtil.getString(context, stringId))
            .setPositiveButton(R.string.button_label_ok, null)
            .show();
    }
}
