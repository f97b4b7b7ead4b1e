package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class MidiOptions {
    public static String[] getDeviceNames(Resources res) {
        return new String[0];
    }

    public static String[] getChannelNames(Resources res) {
        return new String[0];
    }
}
