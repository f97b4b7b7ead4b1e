/*
 * Probes, without changing anything, whether the device can tether over USB or Wi-Fi, switch
 * mobile data and has a running radio layer. Tethering is read from framework string-array
 * resources, and the other probes use hidden platform classes and methods found by reflection.
 * Each probe answers false when its lookup fails.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

public final class RadioUtil {

    // The device config names USB interfaces that can tether (framework config_tether_usb_regexs).
    public static boolean isUsbTetherSupported(Context context) {
        return hasTetherable(context, "config_tether_usb_regexs");
    }

    /**
     * True when the framework defines the Wi-Fi interface pattern array and it holds at least one
     * entry.
     */
    public static boolean isWifiTetherSupported(Context context) {
        return hasTetherable(context, "config_tether_wifi_regexs");
    }

    // The framework has a call that switches mobile data (hidden API).
    public static boolean isMobileDataSupported() {
        return hasMethod(ConnectivityManager.class, "setMobileDataEnabled")
                || hasMethod(TelephonyManager.class, "setDataEnabled");
    }

    // The radio interface layer is running: rild sets this property.
    public static boolean hasTelephonyRadio() {
        try {
            Class sp = Class.forName("android.os.SystemProperties");
            String ril = (String) sp.getMethod("get", String.class).invoke(null, "gsm.version.ril-impl");
            return ril != null && ril.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasTetherable(Context context, String config) {
        Resources res = context.getResources();
        // getIdentifier gives 0 when the framework has no array of that name, and the check turns
        // that into false before any lookup by id.
        int id = res.getIdentifier(config, "array", "android");
        return id != 0 && res.getStringArray(id).length > 0;
    }

    private static boolean hasMethod(Class c, String name) {
        try {
            // Only a public method taking one boolean matches; a missing one throws and counts as
            // false.
            c.getMethod(name, boolean.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
