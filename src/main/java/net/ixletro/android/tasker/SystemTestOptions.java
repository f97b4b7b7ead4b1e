package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class SystemTestOptions {
    public static String[] getOptions(Resources res) {
        return new String[0];
    }
}
