/*
 * Handles a pick from the item popup: the picked task's name is shown in the given field, and its
 * id is saved in the settings' preferences under lTsk with a synchronous commit.
 */
package net.ixletro.android.tasker;

import android.widget.EditText;

/** A task picked in the chooser: its name goes into the field, its id is remembered under "lTsk". */
public class TaskPickListener implements ItemPopup.Listener {
    private final Settings settings;
    private final EditText target;

    public TaskPickListener(Settings settings, EditText target) {
        this.settings = settings;
        this.target = target;
    }

    public void onPick(int id, String name) {
        target.setText(name);
        settings.prefs.edit().putInt("lTsk", id).commit();
    }
}
