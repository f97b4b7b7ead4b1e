/*
 * Holds one scene's geometry and contents in memory: per-orientation sizes in two-slot arrays,
 * elements in a name-keyed map that keeps insertion order, and string variables. Text updates go
 * through setText, which quietly skips missing elements. refreshOrientation rewrites element
 * positions and the scene height after menus resize. Static helpers supply the name lists that
 * scene pickers show.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A scene: a name, a size per Orientation, its elements by name (in drawing order) and its local
 * variables. The status text is the text of the Footer element.
 */
public class ScreenLayout {
    /** The element names the built-in popups use (ActionSpecs.fillPopup looks them up). */
    private static final String[] elementNames = {
        "Title", "Header", "Footer", "Text1", "Menu", "Web1", "TextEdit1", "CancelButton",
        "Button1", "Button2", "Button3"
    };

    private final String name;
    /**
     * Indexed by Orientation ordinal, so only ordinals 0 and 1 fit. Both arrays hold 0 until
     * setSize runs.
     */
    private final int[] width = new int[2];
    private final int[] height = new int[2];
    /**
     * Re-adding a name replaces the old element but keeps its original place in the drawing order.
     */
    private final Map elements = new LinkedHashMap();
    private final Map variables = new HashMap();

    public ScreenLayout(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSize(Orientation o, int w, int h) {
        width[o.ordinal()] = w;
        height[o.ordinal()] = h;
    }

    public int getWidth(Orientation o) {
        return width[o.ordinal()];
    }

    public int getHeight(Orientation o) {
        return height[o.ordinal()];
    }

    /** Width in the orientation the display is in now. */
    public int getWidth() {
        return getWidth(Orientation.current());
    }

    public void add(LayoutElement e) {
        elements.put(e.getName(), e);
    }

    public LayoutElement getElement(String name) {
        return (LayoutElement) elements.get(name);
    }

    public boolean hasElement(String name) {
        return elements.containsKey(name);
    }

    /** Sets the text of the named element; a scene without it is left as it is. */
    public void setText(String element, String text) {
        LayoutElement e = getElement(element);
        if (e != null)
            e.setText(text);
    }

    public void setStatus(String status) {
        setText("Footer", status);
    }

    public String getVariable(String name) {
        return (String) variables.get(name);
    }

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    /**
     * Fits each menu to its scroll count in o. Elements that start at or below a menu's old
     * bottom follow it, and the scene's height changes by the same amount.
     */
    public void refreshOrientation(Orientation o) {
        for (Iterator it = elements.values().iterator(); it.hasNext(); ) {
            Object e = it.next();
            if (e instanceof MenuElement) {
                MenuElement menu = (MenuElement) e;
                int oldBottom = menu.getBottom(o);
                menu.fit(o);
                // Example: a menu whose bottom goes from 300 to 200 gives delta -100. An element
                // at y 300 moves to 200, one at y 250 stays, and a scene height of 800 becomes
                // 700.
                int delta = menu.getBottom(o) - oldBottom;
                // This inner pass changes only y values, never the map's structure, so iterating
                // the same values twice at once is allowed. A later menu reads its old bottom
                // after earlier shifts have been applied.
                for (Iterator below = elements.values().iterator(); below.hasNext(); ) {
                    LayoutElement le = (LayoutElement) below.next();
                    if (le != menu && le.getY(o) >= oldBottom)
                        le.setY(o, le.getY(o) + delta);
                }
                height[o.ordinal()] += delta;
            }
        }
    }

    /** Names of the built-in scenes. */
    public static String[] getSceneNames(Resources res) {
        // res is not read; the names come straight from LayoutFactory.
        return LayoutFactory.sceneNames();
    }

    public static String[] getSceneElementNames(Resources res) {
        // Returns a clone, so callers can't alter the shared table.
        return elementNames.clone();
    }

    /** The built-in scene names after an entry that stands for all scenes. */
    public static String[] getSceneNamesWithAll(Resources res) {
        String[] names = LayoutFactory.sceneNames();
        String[] all = new String[names.length + 1];
        // Index 0 is the all-scenes entry, so built-in scene i sits at index i + 1.
        all[0] = res.getString(R.string.scene_all);
        System.arraycopy(names, 0, all, 1, names.length);
        return all;
    }
}
