package net.ixletro.android.tasker;

import android.content.res.Resources;

public class WebElement extends LayoutElement {
    public void setMode(WebMode mode) {
    }

    public void setSource(String source) {
    }

    public void setImmediate(boolean immediate) {
    }

    public static String[] getModeNames(Resources res) {
        return new String[0];
    }
}
