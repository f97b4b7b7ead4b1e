/*
 * Converts dp to pixels from the system metrics, so no Context is needed.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

public final class DisplayUtil {
    /** dp to pixels with the display's density, rounded. */
    public static int toPixels(int dp) {
        // Adding 0.5 before the cast rounds, so 11 dp at density 1.5 gives 16.5 + 0.5, which is
        // 17.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
