package net.ixletro.android.tasker;

import android.app.Activity;

public class IconPickerDialog {
    public interface Callback {
        void onIconPicked(String drawableName);
    }

    public static IconPickerDialog create(Callback callback) {
        return new IconPickerDialog();
    }

    public void show(Activity activity) {
    }
}
