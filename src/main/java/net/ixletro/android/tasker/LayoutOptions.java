/*
 * A plain holder pairing a scene with the label found for it; the scene is fixed while the label
 * stays writable.
 */
package net.ixletro.android.tasker;

/** The option view of a popup action's scene option: the scene it belongs to and its label. */
public class LayoutOptions {
    public final ScreenLayout parent;
    public String label;

    public LayoutOptions(ScreenLayout parent, String label) {
        this.parent = parent;
        this.label = label;
    }
}
