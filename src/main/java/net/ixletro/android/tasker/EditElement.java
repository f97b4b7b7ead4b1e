package net.ixletro.android.tasker;

public class EditElement extends LayoutElement {
    public void setInputType(InputType type) {
    }

    public void setText(String text) {
    }

    public void markTextSet() {
    }
}
