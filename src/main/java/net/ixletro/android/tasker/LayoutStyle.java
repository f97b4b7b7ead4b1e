/*
 * Chosen by menuLayout: IconGrid gives the icon grid named Menu, and Standard gives the one-column
 * Popup List.
 */
package net.ixletro.android.tasker;

public enum LayoutStyle {
    Standard, IconGrid
}
