package net.ixletro.android.tasker;

public class ButtonElement extends LayoutElement {
    public int getWidth() {
        return 0;
    }

    public void setWidth(int w) {
    }

    public int getX() {
        return 0;
    }

    public void setX(int x) {
    }

    public int getContentWidth() {
        return 0;
    }

    public void setIcon(int size, IconRef icon) {
    }

    public void setText(String text) {
    }

    public void clearAction() {
    }

    public void setAlignment(TextAlignment alignment) {
    }
}
