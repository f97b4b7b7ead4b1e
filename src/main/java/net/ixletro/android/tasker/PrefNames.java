/*
 * Holds a preference name string in one place, so every user refers to the same value.
 */
package net.ixletro.android.tasker;

public final class PrefNames {
    public static final String UI_STATE = "uistate";
}
