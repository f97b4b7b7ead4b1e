/*
 * An enum holding a single sort mode, Alpha, with no behaviour.
 */
package net.ixletro.android.tasker;

public enum SortMode {
    Alpha
}
