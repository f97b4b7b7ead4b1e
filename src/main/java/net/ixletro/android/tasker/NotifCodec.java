/*
 * Maps the notification priority scale used before channels onto channel importance levels, one
 * for one.
 */
package net.ixletro.android.tasker;

import android.app.Notification;
import android.app.NotificationManager;

public final class NotifCodec {

    // An old notification priority (Notification.PRIORITY_*) as the matching channel importance.
    public static int convert(int priority) {
        switch (priority) {
            case Notification.PRIORITY_MIN:
                return NotificationManager.IMPORTANCE_MIN;
            case Notification.PRIORITY_LOW:
                return NotificationManager.IMPORTANCE_LOW;
            case Notification.PRIORITY_HIGH:
                return NotificationManager.IMPORTANCE_HIGH;
            case Notification.PRIORITY_MAX:
                return NotificationManager.IMPORTANCE_MAX;
            // PRIORITY_DEFAULT, and any value outside the four named priorities, gives default
            // importance, so an unknown priority is never rejected.
            default:
                return NotificationManager.IMPORTANCE_DEFAULT;
        }
    }
}
