/*
 * Fetches the phone service's internal telephony interface by reflection, returning null instead
 * of throwing when anything fails.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

public final class TelephonyUtil {
    // The phone service's hidden ITelephony, through TelephonyManager's private getITelephony;
    // null when there is no phone service or the call is refused.
    public static ITelephony getTelephony(Context context) {
        Object tm = ServiceUtil.getService(context, Context.TELEPHONY_SERVICE, "TelephonyUtil", "getTelephony");
        if (tm == null)
            return null;
        try {
            // getDeclaredMethod finds the non-public method on TelephonyManager itself, and
            // setAccessible must run before invoke may call it.
            Method m = TelephonyManager.class.getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            return (ITelephony) m.invoke(tm);
        } catch (Throwable e) {
            Log.warn("TelephonyUtil", "getTelephony: " + e);
            return null;
        }
    }
}
