/*
 * The declaration order of these constants gives the order of the mode names offered for web
 * elements.
 */
package net.ixletro.android.tasker;

/** Where a web element's source comes from: an address, a file, or the HTML text itself. */
public enum WebMode {
    URI, File, Direct
}
