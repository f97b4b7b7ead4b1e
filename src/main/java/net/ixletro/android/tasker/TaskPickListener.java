package net.ixletro.android.tasker;

import android.widget.EditText;

public class TaskPickListener implements ItemPopup.Listener {
    public TaskPickListener(Settings settings, EditText target) {
    }

    public void onPick(int id, String name) {
    }
}
