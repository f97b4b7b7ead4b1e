package net.ixletro.android.tasker;

public class LockCodeCallback implements ConfirmDialog.Callback {
    public LockCodeCallback(Settings settings) {
    }

    public void onConfirm(boolean ok) {
    }
}
