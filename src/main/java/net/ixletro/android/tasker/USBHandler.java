/*
 * Looks up the device's MIDI service when the SDK level and the MIDI feature both allow it. The
 * last result is kept in a static field for later readers.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class USBHandler {

    // The MIDI service the last getDevice found, for MidiOptions' device list.
    private static Object midiService;

    // The device's MIDI service (android.media.midi.MidiManager, SDK 23 on), or null when the
    // device has no MIDI support.
    public static Object getDevice(Context context) {
        Object service = null;
        PackageManager pm = context.getPackageManager();
        // Both checks must pass; otherwise service stays null and no lookup is made.
        if (SystemUtil.getSdkVersion() >= 23 && pm != null && pm.hasSystemFeature(PackageManager.FEATURE_MIDI))
            service = ServiceUtil.getService(context, Context.MIDI_SERVICE, "USBHandler", "getDevice");
        // Stored even when null, so a failed lookup clears a service that an earlier call had
        // found.
        midiService = service;
        return service;
    }

    static Object getMidiService() {
        return midiService;
    }

    // The value labels of state 150 (hidden string 2118).
    public static String[] getLabels(Resources res) {
        return ResourceUtil.getStrings(res, new int[]{2118});
    }
}
