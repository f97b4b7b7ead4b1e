/*
 * Scene text-edit element holding its input type, Normal until set, and a flag that records text
 * supplied from outside the design.
 */
package net.ixletro.android.tasker;

/** A text edit element. markTextSet flags a text given from outside the scene design. */
public class EditElement extends LayoutElement {
    private InputType inputType = InputType.Normal;
    private boolean textSet;

    public EditElement(String name) {
        super(name, ElementType.TEXTEDIT);
    }

    public InputType getInputType() {
        return inputType;
    }

    public void setInputType(InputType type) {
        inputType = type;
    }

    public boolean isTextSet() {
        return textSet;
    }

    public void markTextSet() {
        // No method clears the flag, so once set it stays set for the element's life.
        textSet = true;
    }
}
