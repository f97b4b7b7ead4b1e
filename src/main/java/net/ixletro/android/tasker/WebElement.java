/*
 * Holds a web layout element's settings: the source text, how that text is read, and whether it
 * loads at once. The defaults are URI mode, an empty source and no immediate load. The mode names
 * offered are the WebMode constants in declaration order.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;

/** A web view element: its source, what kind of source it is, and whether it loads at once. */
public class WebElement extends LayoutElement {
    private WebMode mode = WebMode.URI;
    private String source = "";
    private boolean immediate;

    public WebElement(String name) {
        super(name, ElementType.WEB);
    }

    public WebMode getMode() {
        return mode;
    }

    public void setMode(WebMode mode) {
        this.mode = mode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public static String[] getModeNames(Resources res) {
        return LayoutElement.namesOf(WebMode.values());
    }
}
