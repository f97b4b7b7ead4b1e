package net.ixletro.android.tasker;

import android.content.res.Resources;

/** The title text of a scene. */
public class TitleElement extends LayoutElement {
    public TitleElement(String name) {
        super(name, ElementType.TEXT);
    }

    public static String[] getAlignmentNames(Resources res) {
        TextAlignment[] values = TextAlignment.values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++)
            names[i] = values[i].name();
        return names;
    }
}
