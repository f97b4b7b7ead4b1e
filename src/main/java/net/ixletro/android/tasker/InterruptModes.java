package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class InterruptModes {
    public static String[] getModeNames(Resources res) {
        return new String[0];
    }
}
