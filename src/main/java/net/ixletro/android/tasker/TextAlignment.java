/*
 * Lists the three horizontal text alignments, whose names title elements offer as choices.
 */
package net.ixletro.android.tasker;

public enum TextAlignment {
    Left, Center, Right
}
