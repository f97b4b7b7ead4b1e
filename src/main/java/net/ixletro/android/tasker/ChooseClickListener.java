/*
 * Click handler bound to one custom notification slot. It hands the Settings screen, the tapped
 * view and that slot's task edit field to Settings.showTaskChooser.
 */
package net.ixletro.android.tasker;

import android.view.View;

/** The choose button of a custom notification task slot: offers the tasks for that slot's field. */
public class ChooseClickListener implements View.OnClickListener {
    private final Settings settings;
    private final int slot;

    public ChooseClickListener(Settings settings, int slot) {
        this.settings = settings;
        this.slot = slot;
    }

    public void onClick(View v) {
        Settings.showTaskChooser(settings, v, settings.customNotTaskEdits[slot]);
    }
}
