/*
 * Holds one task's id, name and optional icon as the data file gives them. Only code in this
 * package can build one, and its fields never change afterwards.
 */
package net.ixletro.android.tasker;

/** A task of the user's, as the data file holds it. */
public class Task {
    private final int id;
    private final String name;
    private final IconRef icon;

    Task(int id, String name, IconRef icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    // null when the task has no icon
    public IconRef getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
