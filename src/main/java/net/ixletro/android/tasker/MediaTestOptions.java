package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class MediaTestOptions {
    public static String[] getOptions(Resources res) {
        return new String[0];
    }
}
