package net.ixletro.android.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (J0): Android creates the manifest's Application, whose onCreate readies the
 * registries, and the launcher intent names Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReadiesRegistriesAndLaunchesSettings() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Settings.class.getName(), launch.getComponent().getClassName());

        // names loaded
        assertEquals("#1998", ActionSpecs.getActionName(511));
        assertEquals("#1472", EventSpecs.getEventName(6));
        assertEquals("#1909", StateRegistry.getStateLabel(140));
        // groups sorted: third-party and removed actions last
        assertEquals(130, ActionSpecs.codeAt(ActionSpecs.lastGroupIndex() - 1));
        assertEquals(140, ActionSpecs.codeAt(ActionSpecs.lastGroupIndex()));
    }
}
