/*
 * Two-button confirmation built in two steps. create resolves the title and an optional note
 * against the activity, and show builds an AlertDialog whose buttons share one listener. The
 * callback gets true only for the positive button.
 */
package net.ixletro.android.tasker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** A question with OK and Cancel; the callback hears which (backing out counts as Cancel). */
public class ConfirmDialog {

    public interface Callback {
        void onConfirm(boolean ok);
    }

    private final Callback callback;
    private final String title;
    private final String message;
    /**
     * okId and cancelId are string resource ids for the button labels, resolved when the dialog is
     * built.
     */
    private final int okId;
    private final int cancelId;
    private final int iconId;

    /**
     * The constructor is private, so instances come only from create with their text already
     * resolved.
     */
    private ConfirmDialog(Callback callback, String title, String message, int okId, int cancelId, int iconId) {
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.okId = okId;
        this.cancelId = cancelId;
        this.iconId = iconId;
    }

    // iconId -1: no icon; noteId (-1: none) is a note shown under the message.
    public static ConfirmDialog create(Activity activity, Callback callback, int titleId, String message, int okId, int cancelId, int iconId, int noteId) {
        // A message "Delete?" with a note becomes "Delete?", a blank line, and then the note text.
        String text = (noteId == -1) ? message : message + "\n\n" + ResourceUtil.getString(activity, noteId);
        return new ConfirmDialog(callback, ResourceUtil.getString(activity, titleId), text, okId, cancelId, iconId);
    }

    public void show(Activity activity) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is BUTTON_POSITIVE for OK, and the negative button yields false.
                callback.onConfirm(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okId, click)
            .setNegativeButton(cancelId, click)
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                // Back or a touch outside closes the dialog without a button, and this reports it
                // as false so those exits still reach the caller.
                public void onCancel(DialogInterface dialog) {
                    callback.onConfirm(false);
                }
            });
        // -1 means no icon, and any other value is used as a drawable id.
        if (iconId != -1)
            b.setIcon(iconId);
        b.show();
    }
}
