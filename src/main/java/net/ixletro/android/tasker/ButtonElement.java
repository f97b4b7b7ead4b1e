/*
 * Scene button. Its geometry is stored per orientation through LayoutElement, and a border width
 * on each side is subtracted from the content area. It also holds up to three state icons and the
 * TaskAction run on a tap, and the alignment starts centered.
 */
package net.ixletro.android.tasker;

/**
 * A button: text, an icon per state, the action run on a tap and the text alignment. Its
 * geometry calls without an Orientation work on the orientation the display is in now.
 */
public class ButtonElement extends LayoutElement {
    private final int border;
    /**
     * Index 0 is normal, 1 pressed and 2 focused, which match bits 1, 2 and 4 of setIcon's states.
     */
    private final IconRef[] icons = new IconRef[3];
    private TaskAction action;
    private TextAlignment alignment = TextAlignment.Center;

    public ButtonElement(String name, int border, TaskAction action) {
        super(name, ElementType.BUTTON);
        this.border = border;
        this.action = action;
    }

    public int getX() {
        return getX(Orientation.current());
    }

    public void setX(int x) {
        setX(Orientation.current(), x);
    }

    public int getWidth() {
        return getWidth(Orientation.current());
    }

    public void setWidth(int w) {
        setWidth(Orientation.current(), w);
    }

    /** The width inside the border. */
    public int getContentWidth() {
        // The border is doubled because it sits on both sides, so a width of 100 with a border of
        // 8 leaves 84.
        return getWidth() - 2 * border;
    }

    /** Sets the icon of each state whose bit (1 normal, 2 pressed, 4 focused) is in states. */
    public void setIcon(int states, IconRef icon) {
        for (int s = 0; s < icons.length; s++) {
            // With states 3, bits 1 and 2 set the normal and pressed icons and leave focused as it
            // was, and bits above 4 are never tested.
            if ((states & (1 << s)) != 0)
                icons[s] = icon;
        }
    }

    public IconRef getIcon(int state) {
        // state is an index from 0 to 2, not a bit mask, and a state that setIcon never covered
        // gives null.
        return icons[state];
    }

    public TaskAction getAction() {
        return action;
    }

    public void clearAction() {
        // After this getAction returns null, and no method sets another action.
        action = null;
    }

    public TextAlignment getAlignment() {
        return alignment;
    }

    public void setAlignment(TextAlignment alignment) {
        this.alignment = alignment;
    }
}
