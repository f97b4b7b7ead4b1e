package net.ixletro.android.tasker;

import java.util.List;

public class MenuElement extends LayoutElement {
    public ScreenLayout getMenuScreen() {
        return null;
    }

    public List getItems() {
        return null;
    }

    public void setItems(List items) {
    }
}
