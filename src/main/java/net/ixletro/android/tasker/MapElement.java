package net.ixletro.android.tasker;

import android.content.res.Resources;

/** A map element; only its display mode names are used. */
public final class MapElement {
    public enum Mode { Normal, Satellite, Terrain, Hybrid }

    public static String[] getModeNames(Resources res) {
        Mode[] values = Mode.values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++)
            names[i] = values[i].name();
        return names;
    }
}
