package net.ixletro.android.tasker;

import android.content.res.Resources;

public class TitleElement extends LayoutElement {
    public void setText(String text) {
    }

    public static String[] getAlignmentNames(Resources res) {
        return new String[0];
    }
}
