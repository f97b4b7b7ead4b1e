/*
 * Supplies the map mode choices as the Mode constants' own names, so they are not translated and
 * res is not used.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

/** A map element; only its display mode names are used. */
public final class MapElement {
    public enum Mode { Normal, Satellite, Terrain, Hybrid }

    public static String[] getModeNames(Resources res) {
        return LayoutElement.namesOf(Mode.values());
    }
}
