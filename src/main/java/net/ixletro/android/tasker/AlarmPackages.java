/*
 * Lookup tables for clock apps. Index i pairs a package with the broadcast it sends when an alarm
 * starts and the one it sends when the alarm ends, so the three arrays must keep the same length
 * and order.
 */
package net.ixletro.android.tasker;

/**
 * Clock apps and their alarm broadcasts; the three arrays run in parallel.
 */
public final class AlarmPackages {
    public static final String[] packages = {
            "com.android.deskclock",
            "com.android.alarmclock",
            "com.sec.android.app.clockpackage"
    };
    public static final String[] alarmActions = {
            "com.android.deskclock.ALARM_ALERT",
            "com.android.alarmclock.ALARM_ALERT",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT"
    };
    /**
     * The third entry's end broadcast is a stopped-in-alert action, not an ALARM_DONE.
     */
    public static final String[] alarmDoneActions = {
            "com.android.deskclock.ALARM_DONE",
            "com.android.alarmclock.ALARM_DONE",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_STOPPED_IN_ALERT"
    };
}
