/*
 * Clock alarm handling choices, stored by ordinal, so the constant order must stay fixed.
 */
package net.ixletro.android.tasker;

public enum ClockAlarm {
    Never, Always, WhenOff
}
