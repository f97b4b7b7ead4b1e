/*
 * Holds a scene element's name, type, visibility, text and one box per orientation, with every
 * coordinate array indexed by Orientation.ordinal(). The setters write one orientation at a time,
 * while setBox writes all four values and returns the element for chaining. Static helpers turn
 * element types into display names through a table of string ids.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

/**
 * One named element of a scene: its type, a box (x, y, width, height in pixels) for each
 * Orientation, its visibility and its text.
 */
public class LayoutElement {
    // names of the ElementType constants, in the enum's order
    private static final int[] typeNameIds = {
        R.string.element_button, R.string.element_image, R.string.element_map, R.string.element_menu,
        R.string.element_rectangle, R.string.element_text, R.string.element_textedit, R.string.element_web
    };

    private final String name;
    private final ElementType type;
    /**
     * Two slots each, one per Orientation constant; every value starts at 0 until setBox or a
     * setter fills it.
     */
    private final int[] x = new int[2];
    private final int[] y = new int[2];
    private final int[] width = new int[2];
    private final int[] height = new int[2];
    private boolean visible = true;
    /**
     * Starts empty, not null, so callers such as LayoutFactory.setTitleCount can call
     * getText().length() without a check.
     */
    private String text = "";

    public LayoutElement(String name, ElementType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ElementType getType() {
        return type;
    }

    /** Sets the whole box for one orientation. */
    public LayoutElement setBox(Orientation o, int x, int y, int w, int h) {
        // Goes through the single setters, so an override such as MenuElement.setHeight also sees
        // heights set here.
        setX(o, x);
        setY(o, y);
        setWidth(o, w);
        setHeight(o, h);
        return this;
    }

    public int getX(Orientation o) {
        return x[o.ordinal()];
    }

    public void setX(Orientation o, int v) {
        x[o.ordinal()] = v;
    }

    public int getY(Orientation o) {
        return y[o.ordinal()];
    }

    public void setY(Orientation o, int v) {
        y[o.ordinal()] = v;
    }

    public int getWidth(Orientation o) {
        return width[o.ordinal()];
    }

    public void setWidth(Orientation o, int w) {
        width[o.ordinal()] = w;
    }

    public int getHeight(Orientation o) {
        return height[o.ordinal()];
    }

    public void setHeight(Orientation o, int h) {
        height[o.ordinal()] = h;
    }

    public int getBottom(Orientation o) {
        // Bottom edge, e.g. y 48 plus height 64 gives 112.
        return getY(o) + getHeight(o);
    }

    /** Height in the orientation the display is in now. */
    public int getCurrentHeight() {
        return getHeight(Orientation.current());
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** String ids of the ElementType names, in the enum's order. */
    public static int[] getAllTypeNames() {
        // A copy, so callers cannot change the shared table.
        return typeNameIds.clone();
    }

    public static String[] getTypeNames(Resources res) {
        return ResourceUtil.getStrings(res, typeNameIds);
    }

    // the constants' names, in order
    static String[] namesOf(Enum[] values) {
        // Works on any enum; MapElement uses it for its mode names.
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++)
            names[i] = values[i].name();
        return names;
    }
}
