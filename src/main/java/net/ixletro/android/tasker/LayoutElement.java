package net.ixletro.android.tasker;

import android.content.res.Resources;

public class LayoutElement {
    public int getBottom(Orientation o) {
        return 0;
    }

    public int getY(Orientation o) {
        return 0;
    }

    public void setY(Orientation o, int y) {
    }

    public int getHeight(Orientation o) {
        return 0;
    }

    public void setHeight(Orientation o, int h) {
    }

    public int getCurrentHeight() {
        return 0;
    }

    public boolean isVisible() {
        return true;
    }

    public void setVisible(boolean v) {
    }

    public ElementType getType() {
        return null;
    }

    public static int[] getAllTypeNames() {
        return new int[0];
    }

    public static String[] getTypeNames(Resources res) {
        return new String[0];
    }
}
