package net.ixletro.android.tasker;

import android.app.Activity;

public class ConfirmDialog {
    public interface Callback {
        void onConfirm(boolean ok);
    }

    public static ConfirmDialog create(Activity activity, Callback callback, int titleId, String message, int okId, int cancelId, int iconId, int helpId) {
        return new ConfirmDialog();
    }

    public void show(Activity activity) {
    }
}
