/*
 * Checks one secure setting that holds a colon-separated list of the flattened component names of
 * enabled accessibility services.
 */
package net.ixletro.android.tasker;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

public final class MyAccessibilityService {
    // This app's accessibility service is among the enabled ones in the secure settings.
    public static boolean isEnabled(Context context) {
        String enabled = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // An unset value means no service is enabled.
        if (enabled == null)
            return false;
        ComponentName self = new ComponentName(context, MyAccessibilityService.class);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        // Each entry is unflattened and compared as a component, so the short and full class-name
        // forms of the same service both match; an entry that fails to parse gives null and never
        // matches.
        for (String name : splitter)
            if (self.equals(ComponentName.unflattenFromString(name)))
                return true;
        return false;
    }
}
