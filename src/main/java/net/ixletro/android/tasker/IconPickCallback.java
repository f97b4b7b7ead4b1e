package net.ixletro.android.tasker;

public class IconPickCallback implements IconPickerDialog.Callback {
    public IconPickCallback(Settings settings) {
    }

    public void onIconPicked(String drawableName) {
    }
}
