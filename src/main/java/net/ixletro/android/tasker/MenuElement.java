/*
 * Keeps two heights per orientation: the room, recorded whenever the height is set from outside,
 * and the shown height, which fit may lower. fit writes through the superclass setter so that
 * shrinking never overwrites the room.
 */
package net.ixletro.android.tasker;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu: its items, shown with the item screen in a grid of the given columns. Its height set
 * from outside is the room it has; fit shrinks it to the rows of the scroll count, within that
 * room.
 */
public class MenuElement extends LayoutElement {
    private final ScreenLayout itemScreen;
    private final int columns;
    /**
     * Room per orientation, indexed by ordinal like the box arrays.
     */
    private final int[] room = new int[2];
    private List items = new ArrayList();
    /**
     * -1 means fit leaves the height as it was set.
     */
    private int scrollCount = -1;

    public MenuElement(String name, ScreenLayout itemScreen, int columns) {
        super(name, ElementType.MENU);
        this.itemScreen = itemScreen;
        this.columns = columns;
    }

    public ScreenLayout getMenuScreen() {
        return itemScreen;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setHeight(Orientation o, int h) {
        // Recorded before the shown height, so the room always holds the last value set from
        // outside and never one that fit wrote.
        room[o.ordinal()] = h;
        super.setHeight(o, h);
    }

    /** Number of items the scroller spans, or -1 for a menu of fixed size. */
    public void setScrollCount(int count) {
        scrollCount = count;
    }

    void fit(Orientation o) {
        if (scrollCount >= 0) {
            // Rows round up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows; with 48 px items that
            // is 144 px, capped by the room.
            int rows = (scrollCount + columns - 1) / columns;
            super.setHeight(o, Math.min(room[o.ordinal()], rows * itemScreen.getHeight(o)));
        }
    }
}
