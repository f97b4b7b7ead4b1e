package net.ixletro.android.tasker;

import java.util.Comparator;

public class ActionComparator implements Comparator {
    public int compare(Object a, Object b) {
        return 0;
    }
}
