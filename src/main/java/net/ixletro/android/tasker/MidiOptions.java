/*
 * Builds the choice lists for MIDI options: the devices the MIDI service reports right now, and
 * the channel numbers.
 */
package net.ixletro.android.tasker;

import android.content.res.Resources;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;

public final class MidiOptions {

    // Names of the MIDI devices attached now; none when USBHandler found no MIDI service.
    public static String[] getDeviceNames(Resources res) {
        MidiManager mm = (MidiManager) USBHandler.getMidiService();
        if (mm == null)
            return new String[0];
        MidiDeviceInfo[] devices = mm.getDevices();
        String[] names = new String[devices.length];
        for (int i = 0; i < devices.length; i++) {
            String name = devices[i].getProperties().getString(MidiDeviceInfo.PROPERTY_NAME);
            // A device without a name property is listed by its numeric id, so every device gets
            // an entry and the list keeps the order getDevices gave.
            names[i] = (name != null) ? name : String.valueOf(devices[i].getId());
        }
        return names;
    }

    // The 16 MIDI channels, numbered from 1.
    public static String[] getChannelNames(Resources res) {
        // Choice i shows i + 1, so index 0 is labelled 1 and index 15 is labelled 16.
        String[] names = new String[16];
        for (int i = 0; i < names.length; i++)
            names[i] = String.valueOf(i + 1);
        return names;
    }
}
