/*
 * Mode passed to HTMLView.showPage, of which Inform is the only value.
 */
package net.ixletro.android.tasker;

public enum DialogMode {
    Inform
}
