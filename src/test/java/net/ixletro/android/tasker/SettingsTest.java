/*
 * Drives the Settings activity through Robolectric, started as the launcher would start it, and
 * checks what it shows, stores and reports. open() builds and resumes the activity and drains the
 * main looper. back() sends the back key, which is where validation and saving run, so tests
 * change widgets first and call back() last. The code under test shares three pieces of state with
 * these tests: the preferences from SystemUtil.getPrefs, the static bitmask from
 * Settings.getChangeFlags, and the data file that writeData fills with tasks and profiles.
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The settings screen as the launcher opens it: tabs, load, save rules, menu, dialogs, helpers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty. Several
     * tests rely on that when they assert getAll().isEmpty().
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SystemUtil.getPrefs(app);

    /**
     * Merges optional extras into the launcher intent. setup() runs the full create-to-resume
     * sequence, and the idle lets posted work such as spinner callbacks finish before any view or
     * flag is read.
     */
    private Settings open(Intent extras) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null)
            launch.putExtras(extras);
        Settings s = Robolectric.buildActivity(Settings.class, launch).setup().get();
        idle();
        return s;
    }

    /**
     * Robolectric's main looper runs posted messages only when told to, so user actions that post
     * work are followed by this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void setText(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static int pos(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    private static CheckBox box(Activity a, int id) {
        return (CheckBox) a.findViewById(id);
    }

    @Test
    public void opensOnTabWithStoredValuesAndDefaults() {
        prefs.edit().putInt("uiori", 2).putLong("wfpiod", 300).putBoolean("lEnable", true).putString("lang", "fr")
            .putInt("pTs", 20).commit();
        // The "tno" extra picks the starting tab. Index 2 is the third of four, and the action bar
        // navigation and the ViewPager must agree on it.
        Settings s = open(new Intent().putExtra("tno", 2));
        assertEquals(4, s.getActionBar().getNavigationItemCount());
        assertEquals(2, s.getActionBar().getSelectedNavigationIndex());
        assertEquals(2, ((ViewPager) s.findViewById(R.id.root_layout)).getCurrentItem());
        // stored
        assertEquals(2, pos(s, R.id.orientation_spinner));
        assertEquals("300", text(s, R.id.wifi_check_time_edit));
        assertTrue(box(s, R.id.logging_enable_checkbox).isChecked());
        assertEquals(2, pos(s, R.id.lang_spinner));
        assertEquals("20", text(s, R.id.profile_textsize_value));
        // defaults
        assertEquals("120", text(s, R.id.gps_check_time_edit));
        assertEquals("1001", text(s, R.id.iterations_edit));
        assertTrue(box(s, R.id.tips_checkbox).isChecked());
        assertFalse(box(s, R.id.lock_all_checkbox).isChecked());
        assertEquals(4, pos(s, R.id.update_check_spinner));
        assertEquals("#1086", text(s, R.id.settings_divider_lock));
        // opening changes nothing
        assertEquals(0, Settings.getChangeFlags());
    }

    /**
     * Delivers a back key-down straight to onKeyDown, the path that validates and saves. The idle
     * lets any toast, dialog or finish it posts take effect.
     */
    private static void back(Settings s) {
        s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Replaces the whole data file with body inside a <data> root, so each call overwrites
     * whatever tasks and profiles were written before.
     */
    private void writeData(String body) throws IOException {
        FileWriter w = new FileWriter(new File(app.getFilesDir(), TaskManager.DATA_FILE));
        w.write("<data>" + body + "</data>");
        w.close();
    }

    /**
     * Help buttons and informational checkboxes both raise alerts. Ticking extra logging sets
     * change flag 4 and no other bit, since the whole mask equals 4.
     */
    @Test
    public void helpButtonsAndInfoAlerts() {
        Settings s = open(null);
        s.findViewById(R.id.button_lock_code_help).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("#2017", shadowOf(d).getTitle().toString());
        assertEquals("#771", shadowOf(d).getMessage().toString());
        box(s, R.id.extra_logging_checkbox).performClick();
        assertEquals("#124", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(4, Settings.getChangeFlags());
    }

    @Test
    public void saveStoresValuesRefreshesWidgetsAndFinishes() {
        // A bound widget with id 7 and the app's Widget provider gives the save something to
        // refresh.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, "net.ixletro.android.tasker.Widget");
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(7, info);
        Settings s = open(null);
        setText(s, R.id.wifi_check_time_edit, "200");
        // A text watcher sets this bit as soon as the field changes, before any save.
        assertEquals(2, Settings.getChangeFlags()); // time watcher
        setText(s, R.id.custom_not_task_two_edit, "T2");
        ((Spinner) s.findViewById(R.id.theme_spinner)).setSelection(2);
        idle();
        assertEquals("#1524", ShadowToast.getTextOfLatestToast());
        ((SeekBar) s.findViewById(R.id.widget_priority_seeker)).setProgress(9);
        assertEquals("9", text(s, R.id.widget_priority_value));
        box(s, R.id.tips_checkbox).performClick();
        // The notification icon chooser is an item list, and item 1 must be saved as
        // "icon_transparent".
        s.findViewById(R.id.not_icon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        back(s);
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals(200, prefs.getLong("wfpiod", 0));
        assertEquals(2, prefs.getInt("theme", 0));
        assertEquals(9, prefs.getInt("wtp", 0));
        assertFalse(prefs.getBoolean("tpEn", true));
        assertEquals("T2", prefs.getString("custntasktwo", null));
        assertEquals("icon_transparent", prefs.getString("cust_notification", null));
        // Fields the test never touched are still written on save with their defaults: text size
        // 17, margin 20 percent and the cipher below.
        assertEquals(17, prefs.getInt("pTs", 0));
        assertEquals(20, prefs.getInt("listMarginWidthPercent", 0));
        assertEquals("PBEWithMD5And128BitAES-CBC-OpenSSL", prefs.getString("kcph", null));
        assertTrue((Settings.getChangeFlags() & 128) != 0);
        // The first broadcast after saving is the widget update naming id 7.
        Intent update = shadowOf((Application) app).getBroadcastIntents().get(0);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(7, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
    }

    @Test
    public void firstFailingRuleIsReportedAndNothingStored() {
        Settings s = open(null);
        // Each row holds a field id, the value to type, and the toast expected on back, or null
        // when the value passes. Traced: empty iterations fail; a wifi check time of 24 fails with
        // a message naming 25, while 120 passes; a wifi timeout of 106 fails, while 105 passes; a
        // GPS timeout of 120 fails.
        String[][] steps = {
            {"" + R.id.iterations_edit, "", "#2030 #1349"},
            {"" + R.id.iterations_edit, "1001", null},
            {"" + R.id.wifi_check_time_edit, "24", "#354 25"},
            {"" + R.id.wifi_check_time_edit, "120", null},
            {"" + R.id.wifi_check_timeout_edit, "106", "#717"},
            {"" + R.id.wifi_check_timeout_edit, "105", null},
            {"" + R.id.gps_check_timeout_edit, "120", "#2006"}};
        // Rows run in order, so each failing row sees every earlier field already valid, and its
        // message must be the first rule broken.
        for (String[] step : steps) {
            setText(s, Integer.parseInt(step[0]), step[1]);
            if (step[2] != null) {
                back(s);
                assertEquals(step[2], ShadowToast.getTextOfLatestToast());
                assertFalse(s.isFinishing());
                // A failed check writes no key at all, not even for fields that passed.
                assertTrue(prefs.getAll().isEmpty());
            }
        }
        setText(s, R.id.gps_check_timeout_edit, "90");
        // Once the numeric fields pass, ticking lock-all is enough to block the save with #698.
        box(s, R.id.lock_all_checkbox).setChecked(true);
        back(s);
        assertEquals("#698", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void newLockCodeIsConfirmedBeforeLeaving() {
        Settings s = open(null);
        // A new lock code makes back ask for confirmation first. The negative button keeps the
        // activity open, and the positive button saves and finishes.
        setText(s, R.id.lock_code_edit, "1234");
        back(s);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("#1410", shadowOf(d).getTitle().toString());
        assertFalse(s.isFinishing());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(s.isFinishing());
        back(s);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("1234", prefs.getString("lcD", null));
    }

    @Test
    public void menuPagesResetAndCancel() {
        // Cancel must bring back these two stored values after the reset below.
        prefs.edit().putInt("uiori", 1).putBoolean("lEnable", true).commit();
        Settings s = open(null);
        assertEquals("Cancel", shadowOf(s).getOptionsMenu().findItem(3).getTitle().toString());
        shadowOf(s).clickMenuItem(0);
        assertEquals("file:///android_asset/gestures.html", shownPage());
        // Reset clears every stored key and returns the widgets to their defaults. The change mask
        // becomes 1023, with all ten low bits set.
        shadowOf(s).clickMenuItem(2);
        idle();
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(0, pos(s, R.id.orientation_spinner));
        assertFalse(box(s, R.id.logging_enable_checkbox).isChecked());
        assertEquals(1023, Settings.getChangeFlags());
        // A key added after the reset must vanish on Cancel. A size of 2 shows the preferences
        // went back to exactly the two values present at opening.
        prefs.edit().putString("x", "y").commit();
        shadowOf(s).clickMenuItem(3);
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
        assertEquals(2, prefs.getAll().size());
        assertEquals(1, prefs.getInt("uiori", 0));
    }

    /**
     * The latest alert dialog's content view is a WebView, and its last loaded URL tells which
     * page was shown.
     */
    private static String shownPage() {
        View page = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        return shadowOf((WebView) page).getLastLoadedUrl();
    }

    @Test
    public void beginnerModeNeedsOneProfileAndHidesRows() throws IOException {
        // With two profiles stored, beginner mode is refused with a toast and the box stays
        // unchecked.
        writeData("<profile id=\"1\"/><profile id=\"2\"/>");
        Settings s = open(null);
        CheckBox beginner = box(s, R.id.beginner_mode_checkbox);
        beginner.performClick();
        assertEquals("#1102", ShadowToast.getTextOfLatestToast());
        assertFalse(beginner.isChecked());
        // The data file is rewritten while the activity is open and the next click accepts the
        // change, so the profile count is read at click time.
        writeData("<profile id=\"1\"/>");
        // These rows are hidden while beginner mode is on and shown again when it is turned off.
        // Bit 256 marks the change.
        int[] rows = {R.id.lock_code_layout, R.id.settings_divider_lock, R.id.gps_check_timeout_layout, R.id.debugsd_layout};
        beginner.performClick();
        for (int id : rows)
            assertEquals(View.GONE, s.findViewById(id).getVisibility());
        assertEquals(256, Settings.getChangeFlags() & 256);
        beginner.performClick();
        for (int id : rows)
            assertEquals(View.VISIBLE, s.findViewById(id).getVisibility());
    }

    @Test
    public void taskChooserListsTasksSortedAndFillsTheSlot() throws IOException {
        // Task 4 is "b task" and is the stored selection, so after sorting by name it sits at
        // position 1 and is pre-checked.
        writeData("<task id=\"4\" name=\"b task\" icon=\"ic_launcher\"/><task id=\"9\" name=\"A task\"/>");
        prefs.edit().putInt("lTsk", 4).commit();
        Settings s = open(null);
        s.findViewById(R.id.custom_not_task_three_choose).performClick();
        ListPopupWindow popup = shadowOf((Application) app).getLatestListPopupWindow();
        ListView list = popup.getListView();
        assertEquals("A task", list.getAdapter().getItem(0));
        assertEquals("b task", list.getAdapter().getItem(1));
        assertEquals(1, list.getCheckedItemPosition());
        // Choosing a row fills the slot's text field and also stores that task's id, 9, under
        // "lTsk".
        popup.performItemClick(0);
        assertEquals("A task", text(s, R.id.custom_not_task_three_edit));
        assertEquals(9, prefs.getInt("lTsk", 0));

        // Without a data file there are no tasks, so the chooser shows a toast and no new popup
        // appears; assertSame compares against the earlier popup.
        new File(app.getFilesDir(), TaskManager.DATA_FILE).delete();
        s.findViewById(R.id.custom_not_task_one_choose).performClick();
        assertEquals("#1758", ShadowToast.getTextOfLatestToast());
        assertSame(popup, shadowOf((Application) app).getLatestListPopupWindow());
    }

    @Test
    @Config(instrumentedPackages = "net.ixletro.android.tasker") // so the app's clock is the looper's
    public void calibrationTakesLargestAccelerationOverSampleTime() {
        Settings s = open(null);
        SensorManager sm = (SensorManager) s.getSystemService(Context.SENSOR_SERVICE);
        s.findViewById(R.id.button_gesture_calibrate).performClick();
        assertEquals("#772 #674", ShadowToast.getTextOfLatestToast());

        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accel);
        s.findViewById(R.id.button_gesture_calibrate).performClick();
        assertEquals("#15", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, s.getRequestedOrientation());
        // The largest absolute component here is 8, from -8, and the radius field reads 3.5 while
        // sampling continues.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {2f, -8f, 3f}).build());
        assertEquals("3.5", text(s, R.id.gesture_match_radius_edit));
        // Advancing the looper clock five seconds puts the next event past the sample time. That
        // event ends calibration even though its values, all 1, raise no peak.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {1f, 1f, 1f}).build());
        // When the run ends, a peak of 8 gives a radius of 2.0, the peak is stored as accMax, and
        // the listener is removed.
        assertEquals("2.0", text(s, R.id.gesture_match_radius_edit));
        assertEquals("#959", ShadowToast.getTextOfLatestToast());
        assertEquals(8f, prefs.getFloat("accMax", 0), 0f);
        assertFalse(shadowOf(sm).hasListener(s));

        // a second, gentler calibration stores its own peak
        s.findViewById(R.id.button_gesture_calibrate).performClick();
        // The previous peak of 8 does not carry over. This run's largest component, 2 from -2,
        // ends as a radius of 0.5 and an accMax of 2.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {1f, -2f, 1f}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {1f, 1f, 1f}).build());
        assertEquals("0.5", text(s, R.id.gesture_match_radius_edit));
        assertEquals(2f, prefs.getFloat("accMax", 0), 0f);
    }

    @Test
    public void languageChangeDownloadsTheUserGuideThatTheMenuShows() throws Exception {
        // HTMLView.baseUrl points at a local directory holding only a "de" guide, so downloads are
        // read from disk.
        File server = new File(app.getCacheDir(), "server");
        new File(server, "de").mkdirs();
        FileWriter w = new FileWriter(new File(server, "de/index.html"));
        w.write("<p>de</p>");
        w.close();
        HTMLView.baseUrl = server.toURI().toString();
        Settings s = open(null);
        View download = s.findViewById(R.id.button_lang_download);
        assertEquals(View.GONE, download.getVisibility());
        ((Spinner) s.findViewById(R.id.lang_spinner)).setSelection(3);
        idle();
        assertEquals("Warning: no userguide for this language yet", ShadowToast.getTextOfLatestToast());
        assertEquals(16, Settings.getChangeFlags() & 16);
        assertEquals(View.GONE, download.getVisibility());
        ((Spinner) s.findViewById(R.id.lang_spinner)).setSelection(1);
        idle();
        assertEquals("#1437", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, download.getVisibility());
        // the menu's user guide: the bundled one while the language is not saved
        shadowOf(s).clickMenuItem(1);
        assertEquals("file:///android_asset/index.html", shownPage());

        // The download finishes asynchronously. The test polls up to 250 rounds of 20 ms, about
        // five seconds, and idles the looper each round so the progress dialog can close.
        download.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        for (int i = 0; i < 250 && progress.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(progress.isShowing());
        assertEquals(View.GONE, download.getVisibility());
        File guide = new File(HTMLView.getLangDir("de"), "index.html");
        assertTrue(guide.exists());
        // once the language is saved, the menu shows the downloaded guide
        back(s);
        shadowOf(open(null)).clickMenuItem(1);
        assertEquals("file://" + guide.getAbsolutePath(), shownPage());
    }

    @Test
    public void staticPreferenceHelpers() {
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        // Stored "uiori" values map 1 to portrait, 2 to landscape and 0 to the user's own
        // orientation setting.
        int[][] oris = {{1, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}, {2, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
            {0, ActivityInfo.SCREEN_ORIENTATION_USER}};
        for (int[] o : oris) {
            prefs.edit().putInt("uiori", o[0]).commit();
            Settings.applyOrientation(a);
            assertEquals(o[1], a.getRequestedOrientation());
        }

        prefs.edit().putString("custntaskone", "A").putString("custntasktwo", "B").putString("custntaskthree", "A").commit();
        // Renaming replaces every slot holding the old name, here slots 0 and 2, and leaves the
        // other slot as it was.
        Settings.renameCustomNotTask(app, "A", "C");
        assertEquals("C", Settings.getCustomNotTask(app, 0));
        assertEquals("B", Settings.getCustomNotTask(app, 1));
        assertEquals("C", Settings.getCustomNotTask(app, 2));

        // A missing key counts as the given default, true, so toggling stores false.
        Settings.toggleBoolean(app, "k", true);
        assertFalse(prefs.getBoolean("k", true));

        SharedPreferences dest = app.getSharedPreferences("dest", Context.MODE_PRIVATE);
        prefs.edit().putInt("ipn", Notification.PRIORITY_LOW).commit();
        // The second call must not convert again. The stored value stays IMPORTANCE_LOW, and the
        // destination keeps its "ipnu" marker.
        Settings.migrateNotificationPref(prefs, dest);
        Settings.migrateNotificationPref(prefs, dest);
        assertEquals(NotificationManager.IMPORTANCE_LOW, prefs.getInt("ipn", 0));
        assertTrue(dest.getBoolean("ipnu", false));
    }
}
