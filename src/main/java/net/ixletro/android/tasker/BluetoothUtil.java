/*
 * Bluetooth checks for the editors: whether the hardware exists, and the value labels of a state.
 */
package net.ixletro.android.tasker;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;

public final class BluetoothUtil {
    // The device has a Bluetooth adapter.
    public static boolean isAvailable(Context context) {
        // getDefaultAdapter returns null on a device without Bluetooth, and context plays no part.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    // The value labels of state 4 (hidden string 2117).
    public static String[] getLabels(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2117});
    }
}
