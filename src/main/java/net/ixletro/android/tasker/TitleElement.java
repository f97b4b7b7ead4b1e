/*
 * A text-type layout element for a scene title. Its alignment choices are the TextAlignment names
 * in declaration order, regardless of the resources passed in.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

/** The title text of a scene. */
public class TitleElement extends LayoutElement {
    public TitleElement(String name) {
        super(name, ElementType.TEXT);
    }

    public static String[] getAlignmentNames(Resources res) {
        return LayoutElement.namesOf(TextAlignment.values());
    }
}
