/*
 * Comparator that sorts Integer action codes alphabetically by the name ActionSpecs gives each
 * code.
 */
package net.ixletro.android.tasker;

import java.util.Comparator;

/**
 * Orders action codes by their names.
 */
public class ActionComparator implements Comparator {
    public int compare(Object a, Object b) {
        // Every element must be an Integer code, because any other type fails the cast with
        // ClassCastException.
        return ActionSpecs.getActionName((Integer) a).compareTo(ActionSpecs.getActionName((Integer) b));
    }
}
