package net.ixletro.android.tasker;

import android.content.Context;

import com.android.internal.telephony.ITelephony;

public final class TelephonyUtil {
    public static ITelephony getTelephony(Context context) {
        return null;
    }
}
