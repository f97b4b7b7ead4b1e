/*
 * Takes ConfirmDialog's answer for the Settings screen it holds; only a true answer has any
 * effect.
 */
package net.ixletro.android.tasker;

/** Confirming a new lock code accepts it and saves again; cancelling leaves the screen open. */
public class LockCodeCallback implements ConfirmDialog.Callback {
    private final Settings settings;

    public LockCodeCallback(Settings settings) {
        this.settings = settings;
    }

    public void onConfirm(boolean ok) {
        if (ok) {
            // The code is marked accepted before saving, so the save already sees it as accepted.
            Settings.markLockCodeAccepted(settings, true);
            settings.saveSettings();
        }
    }
}
