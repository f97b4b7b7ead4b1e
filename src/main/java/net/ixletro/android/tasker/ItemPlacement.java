/*
 * A single-value enum taken by ItemPopup.addItem, which ignores it and always appends.
 */
package net.ixletro.android.tasker;

public enum ItemPlacement {
    Bottom
}
