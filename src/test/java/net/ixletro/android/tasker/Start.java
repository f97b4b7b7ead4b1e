/*
 * Runs a Robolectric test that starts the app's launcher activity from its package-manager launch
 * intent, then draws the window for each action bar navigation tab into a PNG under target.
 */
package net.ixletro.android.tasker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app through its launcher intent, as a launcher does,
 * and writes a PNG of each Settings tab to target/settings-tab-N.png.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the activity a launcher would start; if no launcher activity is declared this
        // returns null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so the decor view
        // is laid out with a real size before drawing.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        File out = new File("target");
        out.mkdirs();
        // With zero navigation items the loop body never runs and no file is written.
        for (int tab = 0; tab < activity.getActionBar().getNavigationItemCount(); tab++) {
            activity.getActionBar().setSelectedNavigationItem(tab);
            // Runs main-looper work posted by the tab switch, advancing the clock one second so
            // delayed tasks and animations finish before capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = activity.getWindow().getDecorView();
            // Ends drawable state transitions so the capture shows final states, not mid-fade
            // frames.
            decor.jumpDrawablesToCurrentState();
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            // File numbers are 1-based: tab index 0 is written as settings-tab-1.png.
            File png = new File(out, "settings-tab-" + (tab + 1) + ".png");
            FileOutputStream os = new FileOutputStream(png);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
            System.out.println("wrote " + png.getPath());
        }
    }
}
