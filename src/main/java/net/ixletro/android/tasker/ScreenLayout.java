package net.ixletro.android.tasker;

import android.content.res.Resources;

public class ScreenLayout {
    public String getName() {
        return null;
    }

    public LayoutElement getElement(String name) {
        return null;
    }

    public boolean hasElement(String name) {
        return false;
    }

    public void setStatus(String status) {
    }

    public void refreshOrientation(Orientation o) {
    }

    public void setText(String element, String text) {
    }

    public void setVariable(String name, String value) {
    }

    public int getWidth() {
        return 0;
    }

    public static String[] getSceneNames(Resources res) {
        return new String[0];
    }

    public static String[] getSceneElementNames(Resources res) {
        return new String[0];
    }

    public static String[] getSceneNamesWithAll(Resources res) {
        return new String[0];
    }
}
