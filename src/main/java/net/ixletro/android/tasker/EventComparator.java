/*
 * Sorts Integer event codes alphabetically by EventSpecs name, and any other element type fails
 * the cast.
 */
package net.ixletro.android.tasker;

import java.util.Comparator;

/**
 * Orders event codes by their names.
 */
public class EventComparator implements Comparator {
    public int compare(Object a, Object b) {
        return EventSpecs.getEventName((Integer) a).compareTo(EventSpecs.getEventName((Integer) b));
    }
}
