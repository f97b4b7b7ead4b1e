/*
 * Two constants whose ordinals, 0 and 1, index every per-orientation array, which are all sized 2.
 */
package net.ixletro.android.tasker;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * A scene keeps one geometry per orientation. values()[0] and values()[1] are the landscape and
 * portrait pair that ActionSpecs loops over; the ordinal indexes the element geometry arrays.
 */
public enum Orientation {
    Land, Port;

    /** The orientation the display is in now. */
    public static Orientation current() {
        // Reads the system-wide configuration rather than an activity's; any value other than
        // landscape, including undefined, counts as portrait.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                Land : Port;
    }
}
