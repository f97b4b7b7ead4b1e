/*
 * Answers root and phone-service probes. The PATH search behind command checks is cached per name
 * until clearCache runs, and all cache access is synchronized on the class.
 */
package net.ixletro.android.tasker;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class RootUtil {

    // command name -> found on the PATH; cleared by SystemUtil.reset
    private static final Map found = new HashMap();

    // An su binary on the PATH.
    public static boolean isRooted(Context context) {
        return hasCommand("su");
    }

    // The phone (telephony) binder service is registered with the service manager.
    public static boolean hasPhoneService(Context context) {
        // A reflection failure of any kind, such as the hidden class being absent, counts as no
        // service.
        try {
            Class sm = Class.forName("android.os.ServiceManager");
            return sm.getMethod("checkService", String.class).invoke(null, "phone") != null;
        } catch (Exception e) {
            return false;
        }
    }

    static synchronized boolean hasCommand(String name) {
        Boolean known = (Boolean) found.get(name);
        if (known == null) {
            known = Boolean.FALSE;
            String path = System.getenv("PATH");
            // Every non-empty PATH entry is tried, and an unset PATH means not found. A negative
            // answer is cached just like a positive one.
            if (path != null)
                for (String dir : path.split(":"))
                    if (dir.length() > 0 && new File(dir, name).isFile())
                        known = Boolean.TRUE;
            found.put(name, known);
        }
        return known.booleanValue();
    }

    static synchronized void clearCache() {
        found.clear();
    }
}
