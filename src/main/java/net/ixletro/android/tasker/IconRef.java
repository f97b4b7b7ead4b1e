/*
 * Value holder naming an icon, storing the string exactly as given.
 */
package net.ixletro.android.tasker;

/** Names an icon: a drawable name of this app, or a path. */
public class IconRef {
    private final String name;

    public IconRef(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
