/*
 * Default clock alarm mode as a stored ordinal, where 0 is ClockAlarm.Never.
 */
package net.ixletro.android.tasker;

public final class ClockAlarmConstants {
    public static final int DEFAULT_MODE = 0;
}
