/*
 * Reads one boolean from the framework's own resources by name.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.res.Resources;

public final class LightUtil {
    // The framework's config says the device has a notification LED.
    public static boolean isLightSupported(Context context) {
        Resources res = Resources.getSystem();
        // Looked up by name in the "android" package; an id of 0 means this system has no such
        // entry, which counts as no LED.
        int id = res.getIdentifier("config_intrusiveNotificationLed", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }
}
