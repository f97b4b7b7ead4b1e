/*
 * Checks the SDK first, so systems below 18 never query the sensor manager for this sensor type.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.hardware.Sensor;

public final class SensorSupport {

    public static boolean hasSignificantMotion(Context context) {
        return SystemUtil.getSdkVersion() >= 18 && SystemUtil.hasSensor(context, Sensor.TYPE_SIGNIFICANT_MOTION);
    }
}
