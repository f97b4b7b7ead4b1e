/*
 * Uses Robolectric to test how the action, event and state registries decide what is available.
 * The inputs are installed packages and their versions, sensors, the vibrator, enabled
 * accessibility services and camera flash modes. Packages and hardware are faked through
 * Robolectric shadows. The registries' update, refresh and markUnavailable calls are then driven
 * in order, showing that package checks act at once while other probes wait for a forced rebuild.
 * Further tests check each event's broadcast actions, required flags and receivers, and where
 * option lists come from.
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityTest {

    /**
     * The Robolectric application, used by the tests and their helpers.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final PackageManager pm = ctx.getPackageManager();

    // The registries keep their sets and one-shot probe flags in statics: leave each test as a
    // new process would, for the next start to probe its own device.
    @After
    public void clearAll() throws Exception {
        clear(ActionSpecs.class, "unavailableCodes", "gpsChecked", "cameraChecked", "torchChecked");
        clear(EventSpecs.class, "unavailableCodes");
        clear(StateRegistry.class, "unavailableStates");
    }

    /**
     * Resets each named static field by reflection: boolean flags become false and anything else
     * null, so the next call rebuilds it. The fields must be static, since set gets a null target.
     */
    private static void clear(Class c, String... names) throws Exception {
        for (String name : names) {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? Boolean.FALSE : null);
        }
    }

    /**
     * Registers a fake package with the given version code through the shadow package manager, so
     * later availability checks see it as installed.
     */
    private void install(String name, int version) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(pm).installPackage(info);
    }

    /**
     * Adds a sensor of the given type to the shadow sensor manager, where later probes will find
     * it.
     */
    private void addSensor(int type) {
        SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(type));
    }

    @Test
    public void availabilityFollowsTheDevice() {
        // the start probed a bare device: no clock, mail or gentle-alarm app, no sensors
        for (int code : new int[]{305, 306, 425, 446, 3000, 3001, 461})
            assertFalse(code + "", EventSpecs.isEventEnabled(code));
        assertTrue(EventSpecs.isEventEnabled(4));
        assertFalse(ActionSpecs.isAvailable(911));
        assertTrue(ActionSpecs.isAvailable(61));
        assertFalse(StateRegistry.isAvailable(5));
        assertFalse(StateRegistry.isAvailable(120));
        // With no clock app installed there is no alarm intent to return.
        assertNull(EventSpecs.getAlarmIntent(pm));

        // gentle alarm below version 75 does not count
        install("com.mobitobi.android.gentlealarmtrial", 74);
        // Both registries are re-checked after the install, and nothing asserted here comes back
        // at version 74.
        EventSpecs.updateAvailability(pm);
        ActionSpecs.checkAppsInstalled(pm);
        assertFalse(EventSpecs.isEventEnabled(446));
        assertFalse(ActionSpecs.isAvailable(911));

        // A different package name at exactly version 75 is accepted, so the bound is inclusive.
        install("com.mobitobi.android.gentlealarmbeta", 75);
        install("com.kaitenmail", 1);
        install("com.sec.android.app.clockpackage", 1);
        install("com.google.android.calendar", 1);
        addSensor(Sensor.TYPE_ACCELEROMETER);
        // Reports no vibrator; action 61 is expected to drop out after the forced rebuild.
        shadowOf((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(false);
        // Services are joined with ':' and this app's service comes second, after another app's,
        // so the check has to search the whole list.
        android.provider.Settings.Secure.putString(ctx.getContentResolver(),
                android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "org.other/.Reader:" + ctx.getPackageName() + "/" + MyAccessibilityService.class.getName());

        // the package checks bring codes back at once; the rest waits for a forced rebuild
        EventSpecs.updateAvailability(pm);
        ActionSpecs.checkAppsInstalled(pm);
        assertTrue(EventSpecs.isEventEnabled(446) && EventSpecs.isEventEnabled(425));
        assertTrue(ActionSpecs.isAvailable(911));
        // A refresh without force keeps the earlier set, so 305 stays disabled even though a clock
        // app is now installed.
        EventSpecs.refreshUnavailable(ctx, false);
        assertFalse(EventSpecs.isEventEnabled(305));

        // Forced rebuilds re-probe everything, taking in the new apps, the sensor, the vibrator
        // and the accessibility setting.
        ActionSpecs.refreshAvailability(ctx, true);
        EventSpecs.refreshUnavailable(ctx, true);
        StateRegistry.updateUnavailableStates(ctx, true);
        for (int code : new int[]{305, 306, 425, 446, 3000, 3001, 461})
            assertTrue(code + "", EventSpecs.isEventEnabled(code));
        assertFalse(ActionSpecs.isAvailable(61));
        assertTrue(StateRegistry.isAvailable(5) && StateRegistry.isAvailable(120));
        // the alarm-done action of the installed clock (third in the list)
        assertEquals(AlarmPackages.alarmDoneActions[2], EventSpecs.getAlarmIntent(pm).getAction());

        // and they leave again with the packages
        shadowOf(pm).removePackage("com.kaitenmail");
        shadowOf(pm).removePackage("com.mobitobi.android.gentlealarmbeta");
        EventSpecs.updateAvailability(pm);
        assertFalse(EventSpecs.isEventEnabled(425) || EventSpecs.isEventEnabled(446));
    }

    @Test
    public void markUnavailableProbesTheDeviceOncePerProcess() throws Exception {
        // A back-facing camera at index 0 whose flash modes include no torch.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        setFlashModes("off", "on");
        // the camera came after the start
        ActionSpecs.refreshAvailability(ctx, true);
        // Both codes are available right after the forced rebuild; the markUnavailable calls below
        // run the per-code probes.
        assertTrue(ActionSpecs.isAvailable(101) && ActionSpecs.isAvailable(439));

        // no WiMAX network, no USB tether interfaces in the device config, a camera without torch
        // mode, a GPS a broadcast cannot switch
        ActionSpecs.markUnavailable(ctx, 439);
        ActionSpecs.markUnavailable(ctx, 114);
        assertFalse(ActionSpecs.isAvailable(114));
        ActionSpecs.markUnavailable(ctx, 101);
        ActionSpecs.markUnavailable(ctx, 332);
        assertFalse(ActionSpecs.isAvailable(439));
        assertFalse(ActionSpecs.isAvailable(101));
        assertFalse(ActionSpecs.isAvailable(332));
        // the status bar service can expand its panel
        ActionSpecs.markUnavailable(ctx, 512);
        assertTrue(ActionSpecs.isAvailable(512));

        // a rebuilt set does not probe the camera again
        ActionSpecs.refreshAvailability(ctx, true);
        ActionSpecs.markUnavailable(ctx, 101);
        assertTrue(ActionSpecs.isAvailable(101));
        // in a new process a camera with torch mode passes
        clear(ActionSpecs.class, "cameraChecked");
        setFlashModes("off", "torch");
        ActionSpecs.markUnavailable(ctx, 101);
        assertTrue(ActionSpecs.isAvailable(101));
    }

    /**
     * Changes the supported flash modes through the shadow of the opened camera's parameters.
     * Releasing the camera afterwards frees it for the next Camera.open.
     */
    private static void setFlashModes(String... modes) {
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        shadowOf(p).setSupportedFlashModes(modes);
        camera.setParameters(p);
        camera.release();
    }

    @Test
    public void eventsGetTheirBroadcasts() {
        Resources res = ctx.getResources();
        // Event 4 maps to exactly one broadcast, the phone-state action.
        assertArrayEquals(new String[]{"android.intent.action.PHONE_STATE"},
                EventSpecs.getIntentActions(new EventInstance(4)));

        // With argument 0 the mail event yields one action per known mail package, in the same
        // order, and each action maps back to its package as the category.
        String[] mail = EventSpecs.getIntentActions(new EventInstance(425, 0, 0, 0));
        assertEquals(EmailPackages.packages.length, mail.length);
        for (int i = 0; i < mail.length; i++)
            assertEquals(EmailPackages.packages[i], EventSpecs.getEmailCategory(mail[i]));
        // An action that is not in the mail list is not treated as a mail action.
        assertFalse(EventSpecs.isEmailAction("com.fsck.k9.intent.action.EMAIL_SENT"));

        // argument 0 picks the action: one for every choice the editor offers
        int[] picked = {444, 428, 446, 426, 427, 447};
        for (int code : picked) {
            String[] choices = EventSpecs.getArgOptions(res, code, 0);
            for (int i = 0; i < choices.length; i++) {
                // EventInstance fills the remaining arguments with zeros, so only the argument 0
                // choice varies.
                String[] actions = EventSpecs.getIntentActions(new EventInstance(code, i, 0, 0, 0, 0));
                assertEquals(1, actions.length);
                assertNotNull(actions[0]);
            }
        }
        // Argument 1 selects the second lock-screen action.
        assertEquals(WidgetLockerPackages.actions[1], EventSpecs.getIntentActions(new EventInstance(426, 1))[0]);
        // Event 305 listens for every action in the shared alarm list.
        assertArrayEquals(AlarmPackages.alarmActions, EventSpecs.getIntentActions(new EventInstance(305)));
        // every event of the table answers
        int events = 0;
        // Scans codes 0 to 9999 so that new events are covered without editing the test. Requiring
        // more than 50 events keeps an empty table from passing.
        for (int code = 0; code < 10000; code++)
            if (EventSpecs.hasEvent(code)) {
                assertTrue(EventSpecs.getIntentActions(new EventInstance(code, 0, 0, 0, 0, 0)).length > 0);
                events++;
            }
        assertTrue(events > 50);

        // event 462: argument 2 selects the flags
        assertEquals(1, EventSpecs.getRequiredFlags(new EventInstance(462, 0, 0, 1)));
        assertEquals(2, EventSpecs.getRequiredFlags(new EventInstance(462, 0, 0, 2)));
        // Choice 0 requires both flags, 1 | 2 = 3.
        assertEquals(3, EventSpecs.getRequiredFlags(new EventInstance(462, 0, 0, 0)));
        // An event without flag requirements gives 0.
        assertEquals(0, EventSpecs.getRequiredFlags(new EventInstance(4)));

        // the static receiver of an event, where it has one
        assertEquals(ReceiverStaticPhoneState.class.getName(), EventSpecs.getReceiverClassName(6));
        assertEquals(ReceiverStaticNotification.class.getName(), EventSpecs.getReceiverClassName(2000));
        // Event 5 has no static receiver, so null comes back.
        assertNull(EventSpecs.getReceiverClassName(5));
    }

    @Test
    public void optionListsComeFromCodeArraysAndTheDevice() {
        Resources res = ctx.getResources();
        // the timer values the code names for event 303
        assertArrayEquals(TimerValues.getOptions(res), EventSpecs.getArgOptions(res, 303, 1));

        // hidden arrays
        assertArrayEquals(new String[]{"#73.0", "#73.1", "#73.2"}, EventSpecs.getArgOptions(res, 462, 2));
        // State 5's first option labels must equal the resource array with numeric id 84.
        assertArrayEquals(ResourceUtil.getStringArray(res, 84), StateRegistry.getOptionLabels(res, 5, 0));
        assertEquals(6, ActionSpecs.getOptionValues(res, 443, 0, null).length);

        // one label per CPU, by index
        String[] cpus = ActionSpecs.getOptionValues(res, 915, 0, null);
        // Labels are the indices as strings, so the last one is the count minus one; e.g. four
        // CPUs give "0" to "3".
        assertEquals(String.valueOf(cpus.length - 1), cpus[cpus.length - 1]);
    }
}
