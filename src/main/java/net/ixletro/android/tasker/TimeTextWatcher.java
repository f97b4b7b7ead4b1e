/*
 * Only afterTextChanged acts: it calls Settings.markTasksChanged with 0 after every edit, so each
 * keystroke in a watched field marks the tasks changed.
 */
package net.ixletro.android.tasker;

import android.text.Editable;
import android.text.TextWatcher;

/** An edited check time or timeout changes how tasks are monitored. */
public class TimeTextWatcher implements TextWatcher {

    public TimeTextWatcher(Settings settings) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        Settings.markTasksChanged(0);
    }
}
