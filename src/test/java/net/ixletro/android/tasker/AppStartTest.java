/*
 * Uses Robolectric to check what the app's start leaves in place. It checks the Application class
 * in use and the activity the launcher opens. It checks that the action, event and state
 * registries are filled and ordered before any explicit setup call. It checks that device probes
 * have already run. Finally, it checks that every group's icon attribute resolves in the Settings
 * theme.
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Android creates the manifest's Application, whose onCreate readies the
 * registries and probes what this device offers, and the launcher intent names Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReadiesRegistriesAndLaunchesSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails unless the manifest names MyApplication as the Application class.
        assertTrue(app instanceof MyApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent's component must be the Settings activity.
        assertEquals(Settings.class.getName(), launch.getComponent().getClassName());

        // names loaded
        assertEquals("#1998", ActionSpecs.getActionName(511));
        assertEquals("#1472", EventSpecs.getEventName(6));
        assertEquals("#1909", StateRegistry.getStateLabel(140));
        // groups sorted: third-party and removed actions last
        assertEquals(130, ActionSpecs.codeAt(ActionSpecs.lastGroupIndex() - 1));
        assertEquals(140, ActionSpecs.codeAt(ActionSpecs.lastGroupIndex()));
    }

    @Test
    public void startProbesTheDeviceAndTheThemeGivesEachGroupItsIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // probed: this device has no app for SET_ALARM, no alarm clock and no dream service
        assertFalse(ActionSpecs.isAvailable(566));
        assertFalse(EventSpecs.isEventEnabled(305));
        assertFalse(StateRegistry.isAvailable(175));

        // every group's icon resolves in the theme Settings opens with
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Creating the activity applies its theme, so the attribute lookups below resolve against
        // the theme Settings actually uses.
        Settings settings = Robolectric.buildActivity(Settings.class, launch).create().get();
        List icons = new ArrayList();
        // The bound is inclusive, so the last group is checked too.
        for (int g = 0; g <= ActionSpecs.lastGroupIndex(); g++)
            icons.add(ActionSpecs.getIconAttr(ActionSpecs.codeAt(g)));
        // the last category, 999, has no icon
        for (int c = 0; c < EventSpecs.getLastCategoryIndex(); c++)
            icons.add(EventSpecs.getCategoryIcon(EventSpecs.getCategoryAt(c)));
        // States are covered over their full count, with no entry excluded.
        for (int g = 0; g < StateRegistry.getStateCount(); g++)
            icons.add(StateRegistry.getIconRes(StateRegistry.getStateIdAt(g)));
        for (Object attr : icons) {
            // Each collected value is used as a theme attribute id; a null drawable fails with
            // that id as the message.
            TypedArray a = settings.obtainStyledAttributes(new int[] {(Integer) attr});
            assertNotNull(attr.toString(), a.getDrawable(0));
            // Recycling after each check returns the TypedArray to the framework.
            a.recycle();
        }
    }
}
