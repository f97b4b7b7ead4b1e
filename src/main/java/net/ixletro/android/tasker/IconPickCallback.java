/*
 * Applies a picked icon to the Settings screen. It stores the drawable name, shows the icon in the
 * preview and runs the transparency warning.
 */
package net.ixletro.android.tasker;

/** The picked notification icon becomes the custom notification icon shown on the settings screen. */
public class IconPickCallback implements IconPickerDialog.Callback {
    private final Settings settings;

    public IconPickCallback(Settings settings) {
        this.settings = settings;
    }

    public void onIconPicked(String drawableName) {
        settings.customNotification = drawableName;
        // getIdentifier returns 0 when no drawable has that name.
        settings.notIcon.setImageResource(settings.getResources().getIdentifier(drawableName, "drawable", settings.getPackageName()));
        settings.warnIconTransparent();
    }
}
