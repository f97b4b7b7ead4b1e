/*
 * Sorts a list of Integer group codes in place by their resolved titles.
 */
package net.ixletro.android.tasker;

import android.content.Context;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SortUtil {
    /**
     * Orders group codes by their titles (titleIds maps a code to its string id), then moves
     * secondLast and last, where present, to the end in that order.
     */
    public static void sortGroups(final Context context, int secondLast, int last, List groupCodes, final Map titleIds) {
        Collections.sort(groupCodes, new Comparator() {
            public int compare(Object a, Object b) {
                return title(a).compareTo(title(b));
            }

            private String title(Object code) {
                // Every code needs a title id; a missing one unboxes null and throws
                // NullPointerException.
                return ResourceUtil.getString(context, (Integer) titleIds.get(code));
            }
        });
        int[] ends = {secondLast, last};
        for (int end : ends) {
            // This calls remove(Object), not remove(int), so the value itself is removed. A sorted
            // [3,7,1,9] with secondLast 7 and last 1 becomes [3,9,7,1].
            if (groupCodes.remove(Integer.valueOf(end))) {
                groupCodes.add(end);
            }
        }
    }
}
