/*
 * Icon chooser. create wraps a callback, and show builds a list dialog of the drawables in
 * ICON_NAMES with each row drawing its icon beside the name. Tapping a row passes that name to the
 * callback and closes the dialog, while Cancel closes it without a call.
 */
package net.ixletro.android.tasker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Lists the app's notification icons; the picked one's drawable name goes to the callback. */
public class IconPickerDialog {

    public interface Callback {
        void onIconPicked(String drawableName);
    }

    // The drawables a notification can show.
    static final String[] ICON_NAMES = { "ic_notification", "icon_transparent", "ic_launcher" };

    private final Callback callback;

    private IconPickerDialog(Callback callback) {
        this.callback = callback;
    }

    public static IconPickerDialog create(Callback callback) {
        return new IconPickerDialog(callback);
    }

    public void show(final Activity activity) {
        ArrayAdapter<String> icons = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, ICON_NAMES) {
            @Override
            public View getView(int pos, View convert, ViewGroup parent) {
                // The root of select_dialog_item is a TextView, so the cast holds and the icon can
                // sit left of the text.
                TextView tv = (TextView) super.getView(pos, convert, parent);
                // The id is looked up by name for each row, and 0 for a missing name leaves the
                // row without a drawable.
                int id = activity.getResources().getIdentifier(ICON_NAMES[pos], "drawable", activity.getPackageName());
                tv.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
                return tv;
            }
        };
        new AlertDialog.Builder(activity)
            .setAdapter(icons, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // which is the row position, which is also the index into ICON_NAMES.
                    callback.onIconPicked(ICON_NAMES[which]);
                }
            })
            .setNegativeButton(R.string.button_label_cancel, null)
            .show();
    }
}
