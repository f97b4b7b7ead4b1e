/*
 * Sorts Integer state codes by label, comparing the label strings with String.compareTo.
 */
package net.ixletro.android.tasker;

import java.util.Comparator;

/**
 * Orders state codes by their names.
 */
public class StateComparator implements Comparator {
    public int compare(Object a, Object b) {
        return StateRegistry.getStateLabel((Integer) a).compareTo(StateRegistry.getStateLabel((Integer) b));
    }
}
