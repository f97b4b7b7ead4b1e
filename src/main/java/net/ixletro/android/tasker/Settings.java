/*
 * A tabbed settings screen: a ViewPager shows four layouts, one per action-bar tab, and helper
 * methods bind each page's widgets and fill them from the app's SharedPreferences. When the screen
 * is created it copies every current preference into a Bundle, so one menu item can put all of
 * them back. Click, seek-bar and spinner listeners record which areas of behaviour changed in the
 * static changeFlags bitmask, which other code reads through getChangeFlags. saveSettings checks
 * the edit fields and the limits between the check periods, stages every value in one editor, and
 * commits only when every check passed; it then finishes with RESULT_OK. The back key and the home
 * item both call it. The static getters let other code read single settings, each with its own
 * fallback default.
 */
package net.ixletro.android.tasker;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class Settings extends MyActivity
  implements SensorEventListener, View.OnClickListener, AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener {

  /**
   * Labels for the hide-status-bar spinner. Its position is stored as is under
   * HIDE_STATUS_BAR_KEY, and applyHideStatusBar reads 1, 2 and 3 as its cases, so the order here
   * must match that mapping.
   */
  static final int[] hideStatusBarLabels = { 1343, 1057, 1768, 107 };

  /**
   * Labels for the drag-mode spinner; the selected position is stored under DRAG_MODE_KEY, and
   * loadUiValues falls back to position 1.
   */
  static final int[] dragModeLabels = { 597, 99, 592, 759, 1729 };

  /**
   * Bitmask of CHANGE_* bits for the current settings session. onCreate resets it to 0, listeners
   * OR bits into it, and menu item 2 sets every bit. It is static, so getChangeFlags can still
   * read it after the activity has finished.
   */
  static int changeFlags = 0;
  /**
   * These strings are the stored preference keys themselves. Changing a value would leave settings
   * that are already saved under the old key unread.
   */
  static final String TOAST_ENABLE_KEY = "tEnable";
  private static final String SIGMOTION_KEY = "sigmotion";
  private static final String APN_KEY = "apn";
  static final String SHOW_ENABLE_KEY = "pen";
  static final String ANIMATIONS_KEY = "anm";
  static final String BEGINNER_KEY = "beginnerMode";
  static final String SAVE_MEMORY_KEY = "saveMemory";
  static final String ANDROID_BACKUPS_KEY = "androidBackups";
  static final String LOCK_ALL_KEY = "lae";
  static final String CONFIRM_DELETES_KEY = "lPEna";
  static final String CONFIRM_PROFILE_DELETES_KEY = "lPdta";
  static final String TIPS_KEY = "tpEn";
  static final String DEBUG_SD_KEY = "dsd";
  static final String EXTRA_LOGGING_KEY = "leEnle";
  static final String HAPTIC_KEY = "sHapt";
  static final String NEW_CELL_API_KEY = "newCellApi";
  static final String ALLOW_EXT_KEY = "aExt";
  static final String NOTACTIONS_KEY = "notactions";
  static final String CHANGE_TRACK_KEY = "lph";
  static final String DOCS_ONLINE_KEY = "avo";
  static final String FACTORY_EXTERNAL_CACHE_KEY = "fExtCache";
  private static final String LOG_KEY = "lEnable";
  private static final String WAKEUP_KEY = "wakeForLoc";
  private static final String WORKAROUND_KEY = "workForLoc";
  private static final String MONITOR_FOREGROUND_KEY = "mFn";
  private static final String CUST_NOT_TASK_KEY = "custntask";
  private static final String IPN_KEY = "ipn";
  private static final String IPN_UPDATED_KEY = "ipnu";
  private static final String ORIENTATION_KEY = "uiori";
  static final String HIDE_STATUS_BAR_KEY = "hideStatusBar";
  static final String THEME_KEY = "theme";
  private static final String DRAG_MODE_KEY = "dragMode";
  private static final String LOCK_CODE_KEY = "lcD";

  private static final String CLOCK_ALARM_KEY = "clock_alarm";
  /**
   * Its length sets how many action-bar tabs onCreate creates, and index i pairs with
   * tabTitleIds[i].
   */
  private static final int[] tabLayoutIds = {R.id.tab_one_layout, R.id.tab_two_layout, R.id.tab_three_layout, R.id.tab_four_layout};
  /**
   * One layout resource per tab, in the same order as tabLayoutIds.
   */
  static final int[] settingsLayouts = {R.layout.settings_ui, R.layout.settings_monitor, R.layout.settings_action, R.layout.settings_misc};
  private ViewPager viewPager;
  private SettingsPagerAdapter pagerAdapter;

  /**
   * Tab title string ids, read by index in the tab loop in onCreate.
   */
  private static final int[] tabTitleIds = {1187, 1199, 612, 1961};

  private static final String LANG_KEY = "lang";
  public static final String LOCATION_FREQ_MIN_SPEED_KEY = "luped";
  private static final String WIFI_PIOD_KEY = "wfpiod";
  public static final String PROFILE_FLAGS_KEY = "lfdd";
  private static final String GPS_PIOD_KEY = "guped";
  public static final String IP_CHECK_KEY = "wip";
  /**
   * Lower bound that saveSettings applies to the wifi, bluetooth and off check periods. It is also
   * added to the text of the messages shown when a period is too small.
   */
  public static final int WIFI_CHECK_TIME_MIN = 25;
  private static final String LAUNCH_CHECK_PERIOD_KEY = "lperiod";
  /**
   * Shown in the launch-check edit when nothing is stored. saveSettings rejects any value below
   * 100, so this default passes.
   */
  private static final int LAUNCH_CHECK_PERIOD_DEFAULT = 1500;
  private static final String AUTO_COLLAPSE_KEY = "apl";
  private static final String BT_TIMEOUT_KEY = "bttp";
  private static final String GPS_TIMEOUT_KEY = "gupt";
  private static final String BT_PIOD_KEY = "btpiod";
  private static final String OFF_CHECK_TIMEOUT_KEY = "sows";
  private static final String CUSTOM_PULLDOWN_KEY = "sbl";
  private static final String ALGORITHM_KEY = "kcph";
  private static final String ITERATIONS_KEY = "kit";
  private static final String FOCUS_TIME_KEY = "csnipD";
  private static final String MAX_TASKS_KEY = "mqt";

  /**
   * Default shown by loadTaskValues. saveSettings also uses it as the old value when comparing
   * before and after, to decide whether widgets must be refreshed.
   */
  private static final int WIDGET_PRIORITY_DEFAULT = 7;
  private static final String WIDGET_PRIORITY_KEY = "wtp";
  private static final String MAX_ACCEL_KEY = "accMR";
  private static final String ACCEL_MAX_KEY = "accMax";
  private static final String MAX_ACCEL_SAMPLES_KEY = "acMSr";
  private static final String MAX_ACCEL_RESET_DELAY_KEY = "acrmd";
  private static final String PROFILE_TEXT_SIZE_KEY = "pTs";
  /**
   * The text-size seek bar holds an offset: stored size = progress + 8. With the bar's max of 32
   * that gives a range of 8 to 40, and the stored default of 17 shows as progress 9.
   */
  private static final int PROFILE_TEXT_SIZE_MIN = 8;

  private static final String OSS_KEY = "oss";
  private static final String UPDATE_FREQUENCY_KEY = "ups";

  static final String ACCEL_STREAM_ONLY_WHEN_OFF_KEY = "accelWhenOff";
  static final String PROX_STREAM_ONLY_WHEN_OFF_KEY = "proxWhenOff";
  static final String LIGHT_STREAM_ONLY_WHEN_OFF_KEY = "lightWhenOff";
  static final String MAGNET_STREAM_ONLY_WHEN_OFF_KEY = "magnetWhenOff";
  static final String PRESSURE_STREAM_ONLY_WHEN_OFF_KEY = "pressureWhenOff";
  public static final String TEMP_STREAM_ONLY_WHEN_OFF_KEY = "tempWhenOff";
  public static final String STEP_STREAM_ONLY_WHEN_OFF_KEY = "stepsWhenOff";
  public static final String HUMIDITY_STREAM_ONLY_WHEN_OFF_KEY = "humidityWhenOff";

  /**
   * Each flag is a distinct power of two, so flags can be combined in changeFlags with | and
   * tested with &.
   */
  private final static int CHANGE_PROFILE_TEXT_SIZE = 1;
  private final static int CHANGE_TASKS = 2;
  private final static int CHANGE_MONITOR_BACKGROUND = 4;
  private final static int CHANGE_QUEUING = 8;
  private final static int CHANGE_LANG = 16;
  private final static int CHANGE_ORIENTATION = 32;
  private final static int CHANGE_TAPPABLES = 64;
  private final static int CHANGE_THEME = 128;
  private final static int CHANGE_BEHAVIOUR = 256;
  private final static int CHANGE_DRAG_MODE = 512;

  /**
   * Parallel to checkBoxDefaults and checkBoxKeys; all three have 24 entries, and index i means
   * the same box in each. onClick and saveSettings use fixed indexes (0, 2, 3, 4, 8, 9, 14, 17,
   * 21), so inserting or reordering an entry changes which box those branches handle.
   */
  private static final int[] checkBoxIds =
    {
      R.id.extra_logging_checkbox,
      R.id.docs_online_checkbox,
      R.id.debugsd_checkbox,
      R.id.logging_enable_checkbox,
      R.id.monitor_fore_checkbox,
      R.id.workaround_checkbox,
      R.id.wakeup_checkbox,
      R.id.toast_enable_checkbox,
      R.id.tips_checkbox,
      R.id.lock_all_checkbox,
      R.id.haptic_checkbox,
      R.id.allow_ext_checkbox,
      R.id.ask_profile_checkbox,
      R.id.animations_checkbox,
      R.id.show_enable_checkbox,
      R.id.confirm_context_and_task_deletes_checkbox,
      R.id.confirm_profile_deletes_checkbox,
      R.id.beginner_mode_checkbox,
      R.id.factory_external_cache_checkbox,
      R.id.save_memory_checkbox,
      R.id.new_cell_api_checkbox,
      R.id.monitor_not_actions_checkbox,
      R.id.android_backup_checkbox,
      R.id.sm_checkbox
    };

  /**
   * Used by loadCheckBoxes when a key has no stored value. The static getters pass their own
   * defaults; for example index 19 (save memory) is true here and in isSaveMemory, so the two sets
   * of defaults need to agree.
   */
  private static final boolean[] checkBoxDefaults =
  {
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    false,
    true,
    false,
    false,
    true,
    true,
    true,
    true,
    false,
    false,
    true,
    false,
    true,
    false,
    false
  };

  /**
   * Preference key for each checkbox, by the same index. The loop near the end of saveSettings
   * writes every key here from its box's checked state.
   */
  private static final String[] checkBoxKeys =
    {
      EXTRA_LOGGING_KEY,
      DOCS_ONLINE_KEY,
      DEBUG_SD_KEY,
      LOG_KEY,
      MONITOR_FOREGROUND_KEY,
      WORKAROUND_KEY,
      WAKEUP_KEY,
      TOAST_ENABLE_KEY,
      TIPS_KEY,
      LOCK_ALL_KEY,
      HAPTIC_KEY,
      ALLOW_EXT_KEY,
      APN_KEY,
      ANIMATIONS_KEY,
      SHOW_ENABLE_KEY,
      CONFIRM_DELETES_KEY,
      CONFIRM_PROFILE_DELETES_KEY,
      BEGINNER_KEY,
      FACTORY_EXTERNAL_CACHE_KEY,
      SAVE_MEMORY_KEY,
      NEW_CELL_API_KEY,
      NOTACTIONS_KEY,
      ANDROID_BACKUPS_KEY,
      SIGMOTION_KEY
    };

  /**
   * Divider views that applyDividerColor paints with the theme's divider colour; ids not present
   * on the current view tree are skipped.
   */
  private static final int[] dividerIds =
  {
    R.id.settings_divider_lock,
    R.id.settings_divider_localization,
    R.id.settings_divider_ui_profile_list_view,
    R.id.settings_divider_ui_general,
    R.id.settings_divider_monitor_general,

    R.id.settings_divider_screen_off,
    R.id.settings_divider_screen_off_or_on,
    R.id.settings_divider_screen_on,

    R.id.settings_divider_gestures,
    R.id.settings_divider_debug,
    R.id.settings_divider_factory,
  };

  /**
   * Shown or hidden as a pair by initUpdateViews, depending on FeatureCheck.isFactoryInstalled.
   */
  private static final int[] factoryCacheLayoutIds = { R.id.settings_divider_factory, R.id.factory_external_cache_layout };

  /**
   * Rows that the beginner-mode checkbox hides and shows. collectHideableViews stores each one in
   * hideableLayouts at the same index.
   */
  static final int[] hideableLayoutIds =
  {
    R.id.ask_profile_layout,
    R.id.confirm_context_and_task_deletes_layout,
    R.id.confirm_profile_deletes_layout,
    R.id.orientation_layout,
    R.id.hide_status_bar_layout,
    R.id.show_enable_layout,
    R.id.auto_collapse_layout,

    R.id.settings_divider_lock,
    R.id.lock_code_layout,
    R.id.lock_all_layout,

    R.id.settings_divider_screen_on,
    R.id.settings_divider_screen_off_or_on,
    R.id.launch_check_time_layout,
    R.id.custom_not_task_layout,
    R.id.wifi_check_time_layout,
    R.id.bt_check_time_layout,
    R.id.gps_check_time_layout,
    R.id.loc_check_time_layout,
    R.id.gps_check_timeout_layout,
    R.id.off_check_time_layout,
    R.id.off_check_timeout_layout,
    R.id.wifi_check_timeout_layout,
    R.id.bt_check_timeout_layout,
    R.id.gesture_match_sample_rate_initial_layout,
    R.id.gesture_match_radius_layout,
    R.id.gesture_match_reset_time_layout,
    R.id.orientation_state_sensitivity_layout,

    R.id.widget_priority_layout,
    R.id.max_tasks_layout,
    R.id.change_track_layout,

    R.id.debugsd_layout,
    R.id.logging_enable_layout,
    R.id.extra_loggin_layout
  };

  /**
   * Text ids parallel to labelIds: setLabelTexts gives the label at index i the text
   * labelTextIds[i], so the two arrays must stay aligned. One entry is picked by
   * SystemUtil.useAlternateLabels() once, when the class is initialised.
   */
  private final static int[] labelTextIds =
  {
    1086, 1062, 1169, 840, 840, 1477, 445, 852, 649, 1304,
    R.string.app_factory_name,
    649, 1084, 1848, 1172, 814, 317, 414, 239,
    1989, 282, 301, 487, 845,
    1532, 348, 1325, 1616, 1211, 726,
    2017, 1602, 853, 393, 1270,
    41, SystemUtil.useAlternateLabels() ? 490 : 127, 1242,
    829, 1906, 587, 896,
    1, 104, 1076, 1721, 876,
    1822, 1601, 534,
    1349, 1533, 608, 752, 998,
    1108, 634, 1124, 180, 128, 1264,
    881, 711, 481, 1512, 279,
    610, 1540, 1756,
    1535, 306, 1573, 1302, 305, 1741
  };

  /**
   * Copies each entry of p.getAll() into b, choosing the matching Bundle setter from the value's
   * runtime type. Any other value type, such as a string set, is logged and left out of the copy.
   * onCreate calls this to take the snapshot that menu item 3 restores.
   */
  private static boolean copyPrefsToBundle(SharedPreferences p, Bundle b) {
    Map<String, ?> values = p.getAll();

    for (Map.Entry<String, ?> entry : values.entrySet()) {
      Object o = entry.getValue();
      String k = entry.getKey();

      if (o instanceof Boolean) {
        b.putBoolean(k, (Boolean) o);
      } else if (o instanceof Float) {
        b.putFloat(k, (Float) o);
      } else if (o instanceof Integer) {
        b.putInt(k, (Integer) o);
      } else if (o instanceof Long) {
        b.putLong(k, (Long) o);
      } else if (o instanceof String) {
        b.putString(k, (String) o);
      } else {
        // Unsupported types are skipped instead of failing the whole copy.
        Log.error("Settings", "unhandled type set:string");
      }
    }
    return false;
  }

  /**
   * View ids of the labels that setLabelTexts fills. A label that the scroller cannot find returns
   * null and is skipped.
   */
  private final static int[] labelIds = {
    R.id.settings_divider_lock,
    R.id.settings_divider_localization,
    R.id.settings_divider_ui_profile_list_view,
    R.id.settings_divider_ui_general,
    R.id.settings_divider_monitor_general,
    R.id.settings_divider_screen_off_or_on,
    R.id.settings_divider_screen_off,
    R.id.settings_divider_screen_on,

    R.id.settings_divider_gestures,
    R.id.settings_divider_debug,
    R.id.settings_divider_factory,

    R.id.settings_accel_when_off_label,
    R.id.settings_prox_when_off_label,
    R.id.settings_light_when_off_label,
    R.id.settings_magnet_when_off_label,
    R.id.settings_pressure_when_off_label,
    R.id.settings_step_when_off_label,
    R.id.settings_temp_when_off_label,
    R.id.settings_humidity_when_off_label,

    R.id.settings_profile_textsize_label,
    R.id.settings_show_enable_label,
    R.id.settings_ask_profile_label,
    R.id.settings_confirm_context_and_task_deletes_label,
    R.id.settings_confirm_profile_deletes_label,

    R.id.settings_auto_collapse_label,
    R.id.settings_animations_label,
    R.id.settings_haptic_label,
    R.id.settings_tips_label,
    R.id.settings_orientation_label,
    R.id.settings_orientation_state_sensitivity_label,

    R.id.settings_lock_code_label,
    R.id.settings_lock_all_label,
    R.id.settings_lang_label,
    R.id.settings_monitor_fore_label,
    R.id.settings_monitor_trans_label,

    R.id.settings_custom_pulldown_label,
    R.id.settings_launch_check_time_label,
    R.id.settings_custom_not_task_label,

    R.id.settings_wifi_check_time_label,
    R.id.settings_bt_check_time_label,
    R.id.settings_gps_check_time_label,
    R.id.settings_loc_check_time_label,

    R.id.settings_gps_check_timeout_label,
    R.id.settings_off_check_time_label,
    R.id.settings_off_check_timeout_label,
    R.id.settings_wifi_check_timeout_label,
    R.id.settings_bt_check_timeout_label,

    R.id.settings_gesture_match_sample_rate_initial_label,
    R.id.settings_gesture_match_radius_label,
    R.id.settings_gesture_match_reset_time_label,

    R.id.settings_iterations_label,
    R.id.settings_algorithm_label,
    R.id.settings_focus_time_label,
    R.id.settings_widget_priority_label,
    R.id.settings_workaround_label,

    R.id.settings_wakeup_label,
    R.id.settings_toast_enable_label,
    R.id.settings_max_tasks_label,
    R.id.settings_update_check_label,
    R.id.settings_allow_ext_label,
    R.id.settings_docs_online_label,

    R.id.settings_extra_logging_label,
    R.id.settings_debugsd_label,
    R.id.settings_change_track_label,
    R.id.settings_logging_enable_label,
    R.id.settings_hide_status_bar_label,

    R.id.settings_drag_mode_label,
    R.id.theme_label,
    R.id.settings_beginner_mode_label,

    R.id.settings_factory_external_cache_label,
    R.id.settings_save_memory_label,
    R.id.settings_new_cell_api_label,
    R.id.settings_android_backup_label,
    R.id.settings_sm_label,
    R.id.settings_clock_alarms_label
  };

  /**
   * Fields checked by the first loop in saveSettings; editLabelIds[k] names field k in its error
   * message. Each must be non-empty and parse as a positive number. focus_time_edit is exempt from
   * the positivity test only, so 0 passes there.
   */
  private final static int[] editIds =
  {
    R.id.iterations_edit,
    R.id.focus_time_edit,
    R.id.launch_check_time_edit,
    R.id.loc_check_time_edit,
    R.id.gps_check_time_edit,
    R.id.gps_check_timeout_edit,
    R.id.wifi_check_time_edit,
    R.id.wifi_check_timeout_edit,
    R.id.bt_check_time_edit,
    R.id.bt_check_timeout_edit,
    R.id.off_check_time_edit,
    R.id.off_check_timeout_edit,
    R.id.gesture_match_radius_edit,
    R.id.gesture_match_sample_rate_initial_edit,
    R.id.gesture_match_reset_time_edit
  };

  /**
   * Field-name string ids, index-aligned with editIds. One entry is chosen by
   * useAlternateLabels().
   */
  private final static int[] editLabelIds = {
    1349, 608, SystemUtil.useAlternateLabels() ? 490 : 127, 896, 587, 1, 829, 1721, 1906, 876, 104, 1076, 1601, 1822, 534
  };

  /**
   * Help topic ids, index-aligned with helpButtonIds and helpPageValues. The final branch of
   * onClick finds a button's index and passes the entries at that index from both arrays to
   * ServiceUtil.showHelp.
   */
  private final static int[] helpTargetIds = {
    649, 1084, 1848, 1172, 814, 317, 414, 239,
    1601, 1822, 534,
    SystemUtil.useAlternateLabels() ? 490 : 127, 1242, 2017,
    1349, 896, 587, 1,
    829, 1721, 1906, 876, 104, 1076,
    1512, 881, 711, 393, 41, 1270, 998,
    1108, 634, 128, 1532, 1533, 180,
    752, 1124, 608, 1602, 481, 726,
    1535, 306, 1573, 1302, 305, 1741
  };

  /**
   * onCreate compares this array's length with helpPageValues and finishes the activity if they
   * differ.
   */
  private final static int[] helpButtonIds =
  {
    R.id.button_accel_when_off_help,
    R.id.button_prox_when_off_help,
    R.id.button_light_when_off_help,
    R.id.button_magnet_when_off_help,
    R.id.button_pressure_when_off_help,
    R.id.button_step_when_off_help,
    R.id.button_temp_when_off_help,
    R.id.button_humidity_when_off_help,

    R.id.button_gesture_match_radius_help,
    R.id.button_gesture_match_sample_rate_initial_help,
    R.id.button_gesture_match_reset_time_help,

    R.id.button_launch_check_time_help,
    R.id.button_custom_not_task_help,
    R.id.button_lock_code_help,

    R.id.button_iterations_help,
    R.id.button_loc_check_time_help,
    R.id.button_gps_check_time_help,
    R.id.button_gps_check_timeout_help,

    R.id.button_wifi_check_time_help,
    R.id.button_wifi_check_timeout_help,
    R.id.button_bt_check_time_help,
    R.id.button_bt_check_timeout_help,
    R.id.button_off_check_time_help,
    R.id.button_off_check_timeout_help,

    R.id.button_logging_enable_help,
    R.id.button_extra_logging_help,
    R.id.button_debugsd_help,
    R.id.button_monitor_fore_help,
    R.id.button_custom_pulldown_help,
    R.id.button_monitor_trans_help,
    R.id.button_workaround_help,

    R.id.button_wakeup_help,
    R.id.button_toast_enable_help,
    R.id.button_allow_ext_help,
    R.id.button_auto_collapse_help,
    R.id.button_algorithm_help,
    R.id.button_update_check_help,

    R.id.button_widget_priority_help,
    R.id.button_max_tasks_help,
    R.id.button_focus_time_help,
    R.id.button_lock_all_help,
    R.id.button_change_track_help,
    R.id.button_ori_sensitivity_help,

    R.id.button_factory_external_cache_help,
    R.id.button_save_memory_help,
    R.id.button_new_cell_api_help,
    R.id.button_android_backup_help,
    R.id.button_sm_help,
    R.id.button_clock_alarms_help
  };

  /**
   * Second help argument for each button, at the same index. One entry depends on
   * useAlternateLabels().
   */
  private final static int[] helpPageValues =
  {
    1497, 547, 195, 613, 531, 379, 2028, 1683,
    623, 1035, 1887,
    SystemUtil.useAlternateLabels() ? 1551 : 820, 1353, 771,
    2004, 1485, 1596, 685,
    1971, 1194, 1428, 1903, 1993, 81,
    1299, 1752, 34, 1562, 980, 1762, 74,
    1800, 1951, 515, 1351, 691, 1087,
    1546, 835, 1821, 638, 1559, 1230,
    594, 418, 152, 1699, 323, 1847
  };

  /**
   * Edits that addTimeWatchers gives a TimeTextWatcher; ids not found are skipped.
   */
  private int[] timeEditIds =
    {
      R.id.launch_check_time_edit,

      R.id.bt_check_time_edit,
      R.id.wifi_check_time_edit,
      R.id.gps_check_time_edit,
      R.id.loc_check_time_edit,

      R.id.gps_check_timeout_edit,
      R.id.off_check_time_edit,
      R.id.off_check_timeout_edit,
      R.id.wifi_check_timeout_edit,
      R.id.bt_check_timeout_edit,

      R.id.gesture_match_radius_edit,
      R.id.gesture_match_reset_time_edit,
      R.id.gesture_match_sample_rate_initial_edit
    };

  /**
   * Calibration length in milliseconds, because onSensorChanged compares it with a
   * System.currentTimeMillis() difference. Sampling stops on the first event after 4000 ms have
   * passed.
   */
  private final static int GESTURE_CALIBRATE_SAMPLE_TIME = 4000;

  /**
   * Created when a language download starts and dismissed in clearLangDownload.
   */
  private ProgressDialog progressDialog = null;

  private Spinner algorithmSpinner;

  TextView profileTextSizeValue, autoCollapseValue;
  private EditText iterationsEdit, launchCheckTimeEdit, locCheckTimeEdit,
          focusTimeEdit,
          gpsCheckTimeEdit, gpsCheckTimeoutEdit,
          wifiCheckTimeEdit, wifiCheckTimeoutEdit,
          btCheckTimeEdit, btCheckTimeoutEdit,
          offCheckTimeEdit, offCheckTimeoutEdit,
          gestureRadiusEdit,
          gestureSampleRateEdit,
          gestureResetTimeEdit;
  EditText lockCodeEdit;
  /**
   * Three slots, paired by index with customNotTaskEditIds, customNotTaskChooseIds and
   * getCustomNotTaskKey(0..2).
   */
  EditText customNotTaskEdits[] = new EditText[3];

  private int[] customNotTaskEditIds =
    {
      R.id.custom_not_task_one_edit,
      R.id.custom_not_task_two_edit,
      R.id.custom_not_task_three_edit
    };

  private int[] customNotTaskChooseIds =
    {
      R.id.custom_not_task_one_choose,
      R.id.custom_not_task_two_choose,
      R.id.custom_not_task_three_choose,
    };

  private Spinner pressureSpinner;
  private Spinner tempSpinner;
  private Spinner humiditySpinner;
  private Spinner oriSensitivitySpinner;
  private Spinner lightSpinner;
  private Spinner magnetSpinner;
  private Spinner proxSpinner;
  private Spinner accelSpinner;
  private Spinner stepSpinner;

  private Spinner updateCheckSpinner;
  Spinner langSpinner;
  Spinner hideStatusBarSpinner;
  Spinner themeSpinner;
  private Spinner clockAlarmSpinner;

  Spinner dragModeSpinner;
  Spinner orientationSpinner;
  /**
   * Largest absolute accelerometer axis value seen during calibration; reset to 0 each time
   * sampling starts.
   */
  private float maxAccel = 0;
  Spinner customPulldownSpinner;
  SeekBar profileTextSizeSeeker, autoCollapseSeeker;
  private SeekBar widgetPrioritySeeker;
  private SeekBar maxTasksSeeker;
  private TextView maxTasksValue, widgetPriorityValue;
  /**
   * Set in onCreate and set to null in onDestroy; onSensorChanged checks it for null before
   * writing.
   */
  SharedPreferences prefs;
  /**
   * True when a lock code was stored at onCreate or after markLockCodeAccepted. While it is false
   * and a code is stored, saveSettings asks for confirmation instead of finishing.
   */
  boolean hasLockCode;
  Button gestureCalibrateButton;
  Button langDownloadButton;
  ImageView notIcon;

  /**
   * onItemSelected compares new spinner positions with these, so a flag is set only when the
   * position differs from the initial one.
   */
  int initialThemeIndex, initialOrientation;
  int initialChangeTrackIndex;
  int initialDragModeIndex;
  int initialLangIndex;
  int initialCustomPulldownIndex;
  private static final String CUST_NOTIFICATION_KEY = "cust_notification";
  /**
   * Name of a drawable resource. loadMonitorValues resolves it to an icon, saveSettings stores it
   * under CUST_NOTIFICATION_KEY, and warnIconTransparent compares it.
   */
  String customNotification;
  Spinner changeTrackSpinner;

  /**
   * Snapshot of every preference as it was at onCreate; menu item 3 writes it back.
   */
  private Bundle defaultPrefs = null;

  /**
   * Filled by collectHideableViews at the index of the matching id; entries whose view was not
   * found stay null.
   */
  View[] hideableLayouts = new View[hideableLayoutIds.length];

  /**
   * ORs CHANGE_TASKS into the shared mask and returns the whole mask; for example, with only
   * CHANGE_PROFILE_TEXT_SIZE set, the result is 1 | 2 = 3.
   */
  static int markTasksChanged(int i) {
    return changeFlags |= CHANGE_TASKS;
  }

  /**
   * Returns null when the slot was never saved. An index outside 0..2 reads slot "three", because
   * of how getCustomNotTaskKey maps it.
   */
  public static String getCustomNotTask(Context context, int i) {
    return SystemUtil.getPrefs(context).getString(getCustomNotTaskKey(i), null);
  }

  /**
   * Stored values: 1 gives portrait, 2 gives landscape, and 0 (the default) or any other value
   * gives USER. unregisterSensor also calls this to lift the NOSENSOR lock set for calibration.
   */
  public static void applyOrientation(Activity activity) {
    int ori;
    switch (SystemUtil.getPrefs(activity).getInt(ORIENTATION_KEY, 0)) {
      case 1:
        ori = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        break;
      case 2:
        ori = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        break;
      default:
        ori = ActivityInfo.SCREEN_ORIENTATION_USER;
        break;
    }

    activity.setRequestedOrientation(ori);
  }

  // points every custom notification task slot that names oldName to newName
  public static void renameCustomNotTask(Context context, String oldName, String newName) {
    // Three slots to match getCustomNotTaskKey. equals is called on oldName, so it must not be
    // null.
    for (int i = 0; i < 3; i++) {
      if (oldName.equals(getCustomNotTask(context, i))) {
        String key = getCustomNotTaskKey(i);
        // Each matching slot is committed on its own, so several slots that hold the same name are
        // all renamed.
        SystemUtil.getPrefs(context).edit().putString(key, newName).commit();
      }
    }
  }

  // inverts the stored value; the flag argument is not used
  public static void toggleBoolean(Context context, String key, boolean flag) {
    SharedPreferences prefs = SystemUtil.getPrefs(context);
    // A missing key counts as true, so the first toggle of an unset key stores false.
    boolean newValue = !prefs.getBoolean(key, true);
    prefs.edit().putBoolean(key, newValue).commit();
  }

  /**
   * One-time conversion, with the "done" marker IPN_UPDATED_KEY kept in dest. The IPN_KEY value in
   * src is rewritten in place with NotifCodec.convert, and that commit happens before the marker
   * is written. The marker is set even when src has no IPN_KEY, so every later call returns
   * without changing anything.
   */
  public static void migrateNotificationPref(SharedPreferences src, SharedPreferences dest) {
    if (!dest.contains(IPN_UPDATED_KEY)) {
      if (src.contains(IPN_KEY)) {
        int newIpn = NotifCodec.convert(src.getInt(IPN_KEY, 0));
        src.edit().putInt(IPN_KEY, newIpn).commit();
      }
      dest.edit().putBoolean(IPN_UPDATED_KEY, true).commit();
    }
  }

  /**
   * Lists every task in alphabetical order in a popup below anchor. With no tasks it shows a toast
   * and opens no popup. With more than one item it preselects the id stored under "lTsk".
   * TaskPickListener handles a pick, together with the target edit.
   */
  static void showTaskChooser(Settings settings, View anchor, EditText target) {
    ItemPopup popup = new ItemPopup(settings, anchor);
    ArrayList<Task> tasks = TaskManager.getSnapshot(settings).getTasks(TaskManager.ALL_TASKS, SortMode.Alpha);
    if (tasks.size() == 0) {
      SystemUtil.showToast(settings, 1758);
    } else {
      for (Task task : tasks) {
        popup.addItem(task.getIcon(), task.getName(), task.getId(), ItemPlacement.Bottom);
      }
      if (popup.getItemCount() > 1) {
        popup.setSelected(settings.prefs.getInt("lTsk", -1), true, true);
      }
      popup.setListener(new TaskPickListener(settings, target)).setEllipsize(TextUtils.TruncateAt.MIDDLE).show();
    }
  }

  /**
   * Binds the UI-tab widgets and sets their listeners and adapters. It must run before
   * loadUiValues, which writes to these fields without null checks. The auto-collapse bar goes
   * from 0 to 6, and the text-size bar from 0 to 32, which is 8 to 40 once PROFILE_TEXT_SIZE_MIN
   * is added.
   */
  static void initUiViews(Settings settings, ScrollView scroller) {
    settings.langDownloadButton = (Button) settings.findViewById(R.id.button_lang_download);
    settings.langDownloadButton.setOnClickListener(settings);
    settings.autoCollapseSeeker = (SeekBar) settings.findViewById(R.id.auto_collapse_seeker);
    settings.autoCollapseSeeker.setMax(6);
    settings.autoCollapseSeeker.setOnSeekBarChangeListener(settings);
    settings.autoCollapseValue = (TextView) settings.findViewById(R.id.auto_collapse_value);
    settings.profileTextSizeSeeker = (SeekBar) settings.findViewById(R.id.profile_textsize_seeker);
    settings.profileTextSizeSeeker.setMax(32);
    settings.profileTextSizeSeeker.setOnSeekBarChangeListener(settings);
    settings.profileTextSizeValue = (TextView) settings.findViewById(R.id.profile_textsize_value);
    settings.langSpinner = (Spinner) settings.findViewById(R.id.lang_spinner);
    settings.langSpinner.setAdapter(SystemUtil.makeSpinnerAdapter(settings, 44));
    settings.orientationSpinner = (Spinner) settings.findViewById(R.id.orientation_spinner);
    settings.orientationSpinner.setAdapter(SystemUtil.makeSpinnerAdapter(settings, 31));
    settings.hideStatusBarSpinner = (Spinner) settings.findViewById(R.id.hide_status_bar_spinner);
    // The position of the selected label is what saveSettings stores, so the order of
    // hideStatusBarLabels and dragModeLabels decides what is saved.
    settings.hideStatusBarSpinner.setAdapter(SystemUtil.makeStringsAdapter(settings, ResourceUtil.getStrings(settings.getResources(), hideStatusBarLabels)));
    settings.dragModeSpinner = (Spinner) settings.findViewById(R.id.drag_mode_spinner);
    settings.dragModeSpinner.setAdapter(SystemUtil.makeStringsAdapter(settings, ResourceUtil.getStrings(settings.getResources(), dragModeLabels)));
    settings.themeSpinner = (Spinner) settings.findViewById(R.id.theme_spinner);
    settings.themeSpinner.setAdapter(SystemUtil.makeStringsAdapter(settings, ThemeUtil.getThemeNames(settings)));
    settings.lockCodeEdit = (EditText) settings.findViewById(R.id.lock_code_edit);
  }

  /**
   * Shows or hides the block of settings under the monitor-not-actions checkbox.
   */
  private void setMonitorNotActionsVisible(boolean v) {
    findViewById(R.id.monitor_not_actions_content).setVisibility(v ? View.VISIBLE : View.GONE);
  }

  public static boolean isAllowExt(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(ALLOW_EXT_KEY, false);
  }

  public static boolean isBeginnerMode(SharedPreferences prefs) {
    return prefs.getBoolean(Settings.BEGINNER_KEY, false);
  }

  /**
   * Called once the lock-code confirmation has been accepted; afterwards saveSettings skips the
   * dialog and finishes. It returns true in every case.
   */
  static boolean markLockCodeAccepted(Settings settings, boolean flag) {
    settings.hasLockCode = true;
    return true;
  }

  /**
   * Four labels in a fixed order. The eight *_WHEN_OFF spinners store the position, 0 to 3, and
   * loadMonitorValues defaults to 1 or 2.
   */
  public static String[] getYesNoOptions(Resources res) {
    return ResourceUtil.getStrings(res, new int[] { R.string.button_label_no, 1435, R.string.button_label_yes, 1067 });
  }

  /**
   * Builds the key for a slot; for example, 1 gives CUST_NOT_TASK_KEY + "two". An index outside
   * 0..2 is logged and mapped to "three" instead of throwing.
   */
  private static String getCustomNotTaskKey(int i) {
    final String ext;

    switch (i) {
      case 0:
        ext = "one"; break;
      case 1:
        ext = "two"; break;
      case 2:
        ext = "three"; break;
      default:
        Log.error("Settings", "gmnctk: bad index: " + i);
        ext = "three";
        break;
    }

    return CUST_NOT_TASK_KEY + ext;
  }

  /**
   * Stored value 3 hides the bar in every activity. Value 1 (the default) hides it only in
   * SceneEdit and SceneEditElement. Value 2 hides it only while the keyguard is active. Any other
   * value leaves the window as it is; the flag is only ever set here, never cleared.
   */
  public static void applyHideStatusBar(Activity activity) {
    SharedPreferences prefs = SystemUtil.getPrefs(activity);
    int setting = prefs.getInt(Settings.HIDE_STATUS_BAR_KEY, 1);

    if ((setting == 3) ||   // always
      ((setting == 1) &&
        ((activity.getClass() == SceneEdit.class) ||
          (activity.getClass() == SceneEditElement.class))
      ) ||
      ((setting == 2) &&
        SystemUtil.isKeyguardActive(activity)
      )
      ) {
      activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

  }

  /**
   * k advances even when a view is missing, so hideableLayouts[k] always refers to
   * hideableLayoutIds[k].
   */
  static void collectHideableViews(Settings settings, ScrollView scroller) {
    int k = 0;
    for (int id : hideableLayoutIds) {
      View v = scroller.findViewById(id);
      if (v != null) {
        settings.hideableLayouts[k] = v;
      }
      k++;
    }
  }

  /**
   * The default true matches checkBoxDefaults at index 19.
   */
  public static boolean isSaveMemory(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(SAVE_MEMORY_KEY, true);
  }

  public static boolean isAnimations(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(ANIMATIONS_KEY, true);
  }

  public static final int getChangeFlags() {
    return changeFlags;
  }

  public static boolean isNewCellApi(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(NEW_CELL_API_KEY, false);
  }

  public static boolean isMonitorNotActions(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(NOTACTIONS_KEY, true);
  }

  public static boolean isHapticEnabled(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(HAPTIC_KEY, true);
  }

  public static boolean isAndroidBackups(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(ANDROID_BACKUPS_KEY, false);
  }

  public static boolean isSigmotion(Context context) {
    return SystemUtil.getPrefs(context).getBoolean(SIGMOTION_KEY, false);
  }

  /**
   * The setting is stored as a ClockAlarm ordinal, taken from the clock-alarm spinner position.
   * This method and isClockAlarmWhenOff are both false for any other value.
   */
  public static boolean isClockAlarmAlways(Context context) {
    return SystemUtil.getPrefs(context).getInt(CLOCK_ALARM_KEY, ClockAlarmConstants.DEFAULT_MODE) == ClockAlarm.Always.ordinal();
  }

  public static boolean isClockAlarmWhenOff(Context context) {
    return SystemUtil.getPrefs(context).getInt(CLOCK_ALARM_KEY, ClockAlarmConstants.DEFAULT_MODE) == ClockAlarm.WhenOff.ordinal();
  }

  public static void init() {}

  /**
   * Returns true only when the settings were committed and the activity is finishing. It first
   * checks every field in editIds, then stages the values along with further range checks, and
   * commits the editor only if nothing failed. On success it either opens the lock-code
   * confirmation, returning false and staying open, or sets RESULT_OK and finishes. onKeyDown
   * relies on a false result to keep the back key from closing the screen.
   */
  final boolean saveSettings() {
    boolean ok = true;
    SharedPreferences.Editor editor = prefs.edit();

    // The loop stops at the first bad field, so only one error is shown.
    for (int k = 0; k < editIds.length && ok; k++) {
      int id = editIds[k];

      String val = SystemUtil.textOf((TextView) findViewById(id));
      if (val.length() == 0) {
        SystemUtil.showError(this, 2030, ResourceUtil.getString(this, editLabelIds[k]));
        ok = false;
      } else {
        Double n = SystemUtil.parseDouble(val);
        // A null result means the text did not parse. Zero or a negative number is rejected for
        // every field except focus time.
        if (n == null || (n <= 0 && (id != R.id.focus_time_edit))) {
          SystemUtil.showError(this, 511, ResourceUtil.getString(this, editLabelIds[k]));
          ok = false;
        }
      }
    }

    if (ok) {
      for (int k = 0; k < 3; k++) {
        String name = getCustomNotTaskKey(k);
        String value = SystemUtil.textOf(customNotTaskEdits[k]);
        editor.putString(name, value);
      }

      long launchPeriod = new Long(SystemUtil.textOf(launchCheckTimeEdit));
      // For example, 50 shows error 336 and nothing is staged for the launch period, while 1500 is
      // staged.
      if (launchPeriod >= 100)
        editor.putLong(LAUNCH_CHECK_PERIOD_KEY, launchPeriod);
      else {
        SystemUtil.showError(this, 336);
        ok = false;
      }

      long wfpiod = new Long(SystemUtil.textOf(wifiCheckTimeEdit));
      long wfit = new Long(SystemUtil.textOf(wifiCheckTimeoutEdit));
      long btpiod = new Long(SystemUtil.textOf(btCheckTimeEdit));
      long btit = new Long(SystemUtil.textOf(btCheckTimeoutEdit));
      long offit = new Long(SystemUtil.textOf(offCheckTimeoutEdit));
      long offpiod = new Long(SystemUtil.textOf(offCheckTimeEdit));

      // Only the first rule that fails is reported, and then none of these six values is staged.
      // Rules: wifi period >= 25; wifi timeout <= wifi period - 15; wifi timeout <= off timeout -
      // 15; the same two for bluetooth; off timeout <= off period - 5; off period >= 25. The
      // defaults pass: wifi 120/10, bt 120/15, off 600/60, and 60 <= 595. A wifi period of 30 with
      // a timeout of 20 fails, because 20 > 15.
      if (wfpiod < WIFI_CHECK_TIME_MIN) {
        SystemUtil.showToastText(this, ResourceUtil.getString(this, 354)
                + " " + WIFI_CHECK_TIME_MIN);
        ok = false;
      } else if (wfit > wfpiod - 15) {
        SystemUtil.showError(this, 717);
        ok = false;
      } else if (wfit > offit - 15) {
        SystemUtil.showError(this, 171);
        ok = false;
      } else if (btpiod < WIFI_CHECK_TIME_MIN) {
        SystemUtil.showError(this, 1927, Long.valueOf(WIFI_CHECK_TIME_MIN));
        ok = false;
      } else if (btit > btpiod - 15) {
        SystemUtil.showError(this, 688);
        ok = false;
      } else if (btit > offit - 15) {
        SystemUtil.showError(this, 286);
        ok = false;
      } else if (offit > offpiod - 5) {
        SystemUtil.showError(this, 1006);
        ok = false;
      } else if (offpiod < WIFI_CHECK_TIME_MIN) {
        SystemUtil.showToastText(this, ResourceUtil.getString(this, 760)
                + " " + WIFI_CHECK_TIME_MIN);
        ok = false;
      } else if (offpiod < WIFI_CHECK_TIME_MIN) {
        SystemUtil.showToastText(this, ResourceUtil.getString(this, 760)
                + " " + WIFI_CHECK_TIME_MIN);
        ok = false;
      } else {
        editor.putLong(OFF_CHECK_TIMEOUT_KEY, offit);
        editor.putLong(WIFI_PIOD_KEY, wfpiod);
        // The wifi timeout is stored under IP_CHECK_KEY, which loadMonitorValues reads back into
        // wifiCheckTimeoutEdit.
        editor.putLong(IP_CHECK_KEY, wfit);

        editor.putLong(BT_PIOD_KEY, btpiod);
        editor.putLong(BT_TIMEOUT_KEY, btit);

        // The off-check period is stored under PROFILE_FLAGS_KEY, which loadMonitorValues reads
        // back into offCheckTimeEdit.
        editor.putLong(PROFILE_FLAGS_KEY, offpiod);
      }

      long pd = new Long(SystemUtil.textOf(gpsCheckTimeEdit));
      long gt = new Long(SystemUtil.textOf(gpsCheckTimeoutEdit));
      // The GPS timeout must be strictly less than the period: the defaults 120/90 pass, while
      // 90/90 is rejected.
      if (gt >= pd) {
        SystemUtil.showError(this, 2006);
        ok = false;
      } else {
        editor.putLong(GPS_PIOD_KEY, pd);
        editor.putLong(GPS_TIMEOUT_KEY, gt);
      }

      // result is not used
      new Long(SystemUtil.textOf(launchCheckTimeEdit)).longValue();

      String lockCode = SystemUtil.textOf(lockCodeEdit);
      // Index 9 is the lock-all box. Turning it on with an empty lock code fails validation.
      boolean laeChecked = checkBoxes[9].isChecked();
      if (lockCode.length() == 0 && laeChecked) {
        SystemUtil.showError(this, 698);
        ok = false;
      } else {
        editor.putBoolean(LOCK_ALL_KEY, laeChecked);
        editor.putString(LOCK_CODE_KEY, lockCode);
      }

      // The gesture radius is stored as a float; the sample rate and reset time are stored as
      // longs.
      editor.putFloat(MAX_ACCEL_KEY, new Float(SystemUtil.textOf(gestureRadiusEdit)));
      editor.putLong(MAX_ACCEL_SAMPLES_KEY, new Long(SystemUtil.textOf(gestureSampleRateEdit)));
      editor.putLong(MAX_ACCEL_RESET_DELAY_KEY, new Long(SystemUtil.textOf(gestureResetTimeEdit)));

      editor.putLong(LOCATION_FREQ_MIN_SPEED_KEY, new Long(SystemUtil.textOf(locCheckTimeEdit)));
      editor.putInt(ITERATIONS_KEY, new Integer(SystemUtil.textOf(iterationsEdit)));
      editor.putInt(FOCUS_TIME_KEY, new Integer(SystemUtil.textOf(focusTimeEdit)));

      for (int i = 0; i < checkBoxes.length; i++) {
        boolean val = checkBoxes[i].isChecked();
        editor.putBoolean(checkBoxKeys[i], val);
      }

      // The algorithm is stored as the string at the spinner's position in string array 9, not as
      // the position; loadTaskValues finds that string again to restore the selection.
      editor.putString(ALGORITHM_KEY, ResourceUtil.getStringArray(this, 9)[algorithmSpinner.getSelectedItemPosition()]);
      // The language is stored as its short code from languages_short, at the spinner's position.
      editor.putString(LANG_KEY, ResourceUtil.getStringArray(this, R.array.languages_short)[langSpinner.getSelectedItemPosition()]);

      editor.putInt(ORIENTATION_KEY, orientationSpinner.getSelectedItemPosition());
      editor.putInt(OSS_KEY, oriSensitivitySpinner.getSelectedItemPosition());

      editor.putInt(HIDE_STATUS_BAR_KEY, hideStatusBarSpinner.getSelectedItemPosition());
      editor.putInt(DRAG_MODE_KEY, dragModeSpinner.getSelectedItemPosition());
      editor.putInt(THEME_KEY, themeSpinner.getSelectedItemPosition());
      editor.putInt(CLOCK_ALARM_KEY, clockAlarmSpinner.getSelectedItemPosition());

      editor.putInt(CUSTOM_PULLDOWN_KEY, customPulldownSpinner.getSelectedItemPosition());
      editor.putInt(CHANGE_TRACK_KEY, changeTrackSpinner.getSelectedItemPosition());
      editor.putString(CUST_NOTIFICATION_KEY, customNotification);

      editor.putInt(UPDATE_FREQUENCY_KEY, updateCheckSpinner.getSelectedItemPosition());

      editor.putInt(ACCEL_STREAM_ONLY_WHEN_OFF_KEY, accelSpinner.getSelectedItemPosition());
      editor.putInt(PROX_STREAM_ONLY_WHEN_OFF_KEY, proxSpinner.getSelectedItemPosition());
      editor.putInt(LIGHT_STREAM_ONLY_WHEN_OFF_KEY, lightSpinner.getSelectedItemPosition());
      editor.putInt(MAGNET_STREAM_ONLY_WHEN_OFF_KEY, magnetSpinner.getSelectedItemPosition());
      editor.putInt(PRESSURE_STREAM_ONLY_WHEN_OFF_KEY, pressureSpinner.getSelectedItemPosition());
      editor.putInt(TEMP_STREAM_ONLY_WHEN_OFF_KEY, tempSpinner.getSelectedItemPosition());
      editor.putInt(STEP_STREAM_ONLY_WHEN_OFF_KEY, stepSpinner.getSelectedItemPosition());
      editor.putInt(HUMIDITY_STREAM_ONLY_WHEN_OFF_KEY, humiditySpinner.getSelectedItemPosition());

      // Read before the new value is staged, so that after the commit a change can be detected and
      // widgets refreshed.
      int origWidgetPriority = prefs.getInt(WIDGET_PRIORITY_KEY, WIDGET_PRIORITY_DEFAULT);
      editor.putInt(WIDGET_PRIORITY_KEY, widgetPrioritySeeker.getProgress());
      editor.putInt(MAX_TASKS_KEY, maxTasksSeeker.getProgress());

      editor.putInt(AUTO_COLLAPSE_KEY, autoCollapseSeeker.getProgress());
      // Adds back the offset that loadUiValues subtracts; for example, progress 9 is stored as 17.
      editor.putInt(PROFILE_TEXT_SIZE_KEY, profileTextSizeSeeker.getProgress() +
              PROFILE_TEXT_SIZE_MIN);

      // The range checks above may have cleared ok. In that case the staged values are never
      // committed and the stored settings stay as they were.
      if (ok) {
        editor.commit();
        if (widgetPrioritySeeker.getProgress() != origWidgetPriority) {
          TaskerAppWidgetConfigure.updateAllWidgets(this);
        }
      }
    }

    if (ok) {
      // a lock code set during this session has to be confirmed before leaving
      if (!hasLockCode && prefs.getString(LOCK_CODE_KEY, "").length() > 0) {
        // LockCodeCallback handles the answer. ok becomes false, so the activity stays open and
        // the caller is told that nothing finished.
        ConfirmDialog.create(this, new LockCodeCallback(this), 1410, ResourceUtil.getString(this, 1708),
          R.string.button_label_ok, R.string.button_label_cancel, -1, 196).show(this);
        ok = false;
      } else {
        SharedPreferences sp = prefs;
        SharedPreferences.Editor e = null;
        // Writes 20 only when no value exists yet, using a separate editor, so a stored value is
        // never overwritten.
        if (!sp.contains("listMarginWidthPercent")) {
          e = sp.edit();
          e.putInt("listMarginWidthPercent", 20);
        }
        if (e != null) {
          e.commit();
        }
        // Replaces the RESULT_CANCELED that onCreate sets, so the caller can tell the settings
        // were saved.
        setResult(RESULT_OK, null);
        finish();
      }
    }

    return ok;
  }

  /**
   * Shows the download button only when the language has a directory and the file is missing in
   * it. A null directory counts as present, which keeps the button hidden.
   */
  final void updateLangDownloadVisibility() {
    String langShort = ResourceUtil.getStringArray(this, R.array.languages_short)[langSpinner.getSelectedItemPosition()];
    File dir = HTMLView.getLangDir(langShort);
    File f = dir == null ? null : new File(dir, HTMLView.getLangFileName(getResources(), langShort));
    boolean exists = f == null || f.exists();
    langDownloadButton.setVisibility(exists ? View.GONE : View.VISIBLE);
  }

  /**
   * Shows an info message when the transparent icon is chosen, the pulldown spinner is at position
   * 0 and the SDK level is below 16.
   */
  final void warnIconTransparent() {
    boolean isTransparent = customNotification.equals("icon_transparent");
    if (isTransparent && customPulldownSpinner.getSelectedItemPosition() == 0 && SystemUtil.getSdkVersion() < 16) {
      Feedback.showInfo(this, 406);
    }
  }

  private BroadcastReceiver downloadReceiver = null;

  /**
   * Safe to call repeatedly. It runs before each new download and in onPause, so at most one
   * receiver and one dialog exist at a time.
   */
  final void clearLangDownload() {
    if (downloadReceiver != null) {
      unregisterReceiver(downloadReceiver);
      downloadReceiver = null;
    }

    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  private SensorManager sensorManager = null;

  /**
   * A non-null sensorManager means a calibration is running. Stopping it also undoes the NOSENSOR
   * orientation lock by applying the stored orientation again.
   */
  private void unregisterSensor() {
    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
      sensorManager = null;
      applyOrientation(this);
    }
  }

  /**
   * Binds the monitor-tab widgets: the calibration button, the notification icon, the three task
   * slots with their choose buttons, the eight yes/no sensor spinners and the time edits. It must
   * run before loadMonitorValues and saveSettings, which use these fields.
   */
  public final void initSpinners() {
    gestureCalibrateButton = (Button) findViewById(R.id.button_gesture_calibrate);
    gestureCalibrateButton.setOnClickListener(this);
    gestureCalibrateButton.setText(ResourceUtil.getString(this, 535));

    notIcon = (ImageView) findViewById(R.id.not_icon);
    notIcon.setOnClickListener(this);
    for (int i = 0; i < 3; i++) {
      findViewById(customNotTaskChooseIds[i]).setOnClickListener(new ChooseClickListener(this, i));
    }
    oriSensitivitySpinner = (Spinner) findViewById(R.id.ori_sensitivity_spinner);
    oriSensitivitySpinner.setAdapter(SystemUtil.makeSpinnerAdapter(this, 45));

    pressureSpinner = (Spinner) findViewById(R.id.pressure_when_off_spinner);
    pressureSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));
    tempSpinner = (Spinner) findViewById(R.id.temp_when_off_spinner);
    tempSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));
    stepSpinner = (Spinner) findViewById(R.id.step_when_off_spinner);
    stepSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));
    humiditySpinner = (Spinner) findViewById(R.id.humidity_when_off_spinner);
    humiditySpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));

    accelSpinner = (Spinner) findViewById(R.id.accel_when_off_spinner);
    accelSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));

    lightSpinner = (Spinner) findViewById(R.id.light_when_off_spinner);
    lightSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));

    magnetSpinner = (Spinner) findViewById(R.id.magnet_when_off_spinner);
    magnetSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));
    proxSpinner = (Spinner) findViewById(R.id.prox_when_off_spinner);
    proxSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, getYesNoOptions(getResources())));

    customPulldownSpinner = (Spinner) findViewById(R.id.custom_pulldown_spinner);
    customPulldownSpinner.setAdapter(SystemUtil.makeSpinnerAdapter(this, 70));

    launchCheckTimeEdit = (EditText) findViewById(R.id.launch_check_time_edit);

    for (int i = 0; i < 3; i++) {
      customNotTaskEdits[i] = (EditText) findViewById(customNotTaskEditIds[i]);
    }
    if (!PermissionUtil.hasRequiredPermission(this)) {
      // Without the required permission, the first slot gets a hint text instead.
      customNotTaskEdits[0].setHint(ResourceUtil.getString(this, 580));
    }

    locCheckTimeEdit = (EditText) findViewById(R.id.loc_check_time_edit);

    gpsCheckTimeEdit = (EditText) findViewById(R.id.gps_check_time_edit);
    gpsCheckTimeoutEdit = (EditText) findViewById(R.id.gps_check_timeout_edit);

    wifiCheckTimeEdit = (EditText) findViewById(R.id.wifi_check_time_edit);
    wifiCheckTimeoutEdit = (EditText) findViewById(R.id.wifi_check_timeout_edit);

    btCheckTimeEdit = (EditText) findViewById(R.id.bt_check_time_edit);
    btCheckTimeoutEdit = (EditText) findViewById(R.id.bt_check_timeout_edit);

    offCheckTimeEdit = (EditText) findViewById(R.id.off_check_time_edit);
    offCheckTimeoutEdit = (EditText) findViewById(R.id.off_check_timeout_edit);

    gestureRadiusEdit = (EditText) findViewById(R.id.gesture_match_radius_edit);
    gestureSampleRateEdit = (EditText) findViewById(R.id.gesture_match_sample_rate_initial_edit);
    gestureResetTimeEdit = (EditText) findViewById(R.id.gesture_match_reset_time_edit);

    clockAlarmSpinner = (Spinner) findViewById(R.id.clock_alarms_spinner);
    clockAlarmSpinner.setAdapter(SystemUtil.makeStringsAdapter(this, ClockAlarmUtil.getLabels(getResources())));
  }

  /**
   * Uses labelIds and labelTextIds by the same index; labels missing from this scroller are
   * skipped.
   */
  public final void setLabelTexts(ScrollView scroller) {
    for (int i = 0; i < labelIds.length; i++) {
      TextView label = (TextView) scroller.findViewById(labelIds[i]);
      if (label != null)
        label.setText(ResourceUtil.getText(this, labelTextIds[i]));
    }
  }

  /**
   * Binds the task-tab widgets. The widget-priority bar goes from 0 to 50.
   */
  public final void initTaskViews() {
    widgetPrioritySeeker = (SeekBar) findViewById(R.id.widget_priority_seeker);
    widgetPrioritySeeker.setMax(50);
    widgetPrioritySeeker.setOnSeekBarChangeListener(this);
    widgetPriorityValue = (TextView) findViewById(R.id.widget_priority_value);

    maxTasksSeeker = (SeekBar) findViewById(R.id.max_tasks_seeker);
    maxTasksSeeker.setOnSeekBarChangeListener(this);
    maxTasksValue = (TextView) findViewById(R.id.max_tasks_value);

    algorithmSpinner = (Spinner) findViewById(R.id.algorithm_spinner);
    algorithmSpinner.setAdapter(SystemUtil.makeSpinnerAdapter(this, 60));

    iterationsEdit = (EditText) findViewById(R.id.iterations_edit);
    focusTimeEdit = (EditText) findViewById(R.id.focus_time_edit);

    SystemUtil.isDebug();
  }

  /**
   * Every help button found here sends its clicks to onClick, where its index in helpButtonIds
   * selects the help page.
   */
  public final void setHelpButtonListeners(ScrollView scroller) {
    for (int id : helpButtonIds) {
      ImageButton b = (ImageButton) scroller.findViewById(id);
      if (b != null)
        b.setOnClickListener(this);
    }
  }

  /**
   * Binds the update and change-track spinners and shows the update-check row. It also sets the
   * visibility of the factory-cache rows.
   */
  public final void initUpdateViews() {
    updateCheckSpinner = (Spinner) findViewById(R.id.update_check_spinner);
    updateCheckSpinner.setAdapter(SystemUtil.makeSpinnerAdapter(this, 75));

    changeTrackSpinner = (Spinner) findViewById(R.id.change_track_spinner);
    changeTrackSpinner.setAdapter(SystemUtil.makeSpinnerAdapter(this, 42));

    findViewById(R.id.update_check_layout).setVisibility(View.VISIBLE);

    int factoryVisibility = FeatureCheck.isFactoryInstalled(this) ? View.VISIBLE : View.GONE;
    for (int id : factoryCacheLayoutIds)
      findViewById(id).setVisibility(factoryVisibility);
  }

  /**
   * Boxes not found in this scroller stay null in checkBoxes, and loadCheckBoxes skips those.
   */
  public final void bindCheckBoxes(ScrollView scroller) {
    for (int i = 0; i < checkBoxIds.length; i++) {
      CheckBox cb = (CheckBox) scroller.findViewById(checkBoxIds[i]);
      if (cb != null) {
        checkBoxes[i] = cb;
        checkBoxes[i].setOnClickListener(this);
      }
    }
  }

  public final void loadUiValues() {
    autoCollapseSeeker.setProgress(prefs.getInt(AUTO_COLLAPSE_KEY, 4));
    // The stored default of 17 becomes progress 9 once the minimum of 8 is subtracted.
    profileTextSizeSeeker.setProgress(prefs.getInt(PROFILE_TEXT_SIZE_KEY, 17)
            - PROFILE_TEXT_SIZE_MIN);
    langSpinner.setSelection(HTMLView.getLangIndex(getResources(), LangUtil.getLanguage(prefs)));

    orientationSpinner.setSelection(prefs.getInt(ORIENTATION_KEY, 0));
    hideStatusBarSpinner.setSelection(prefs.getInt(HIDE_STATUS_BAR_KEY, 1));
    dragModeSpinner.setSelection(prefs.getInt(DRAG_MODE_KEY, 1));
    themeSpinner.setSelection(prefs.getInt(THEME_KEY, ThemeConstants.DEFAULT_THEME));

    lockCodeEdit.setText(prefs.getString(LOCK_CODE_KEY, ""));
  }

  /**
   * Fills the monitor tab from prefs and hides rows whose feature is unavailable. The icon name is
   * resolved with getIdentifier, which returns 0 when no drawable has that name.
   */
  public final void loadMonitorValues() {
    clockAlarmSpinner.setSelection(prefs.getInt(CLOCK_ALARM_KEY, ClockAlarmConstants.DEFAULT_MODE));

    customNotification = prefs.getString(CUST_NOTIFICATION_KEY, MonitorService.getDefaultNotificationIcon(this));
    notIcon.setImageResource(getResources().getIdentifier(customNotification, "drawable", getPackageName()));

    gestureRadiusEdit.setText(Float.toString(prefs.getFloat(MAX_ACCEL_KEY, 3.5f)));
    gestureSampleRateEdit.setText(Long.toString(prefs.getLong(MAX_ACCEL_SAMPLES_KEY, 300)));
    gestureResetTimeEdit.setText(Long.toString(prefs.getLong(MAX_ACCEL_RESET_DELAY_KEY, 1200)));

    launchCheckTimeEdit.setText(Long.toString(prefs.getLong(LAUNCH_CHECK_PERIOD_KEY, LAUNCH_CHECK_PERIOD_DEFAULT)));

    for (int i = 0; i < 3; i++) {
      customNotTaskEdits[i].setText(prefs.getString(getCustomNotTaskKey(i), ""));
    }

    locCheckTimeEdit.setText(Long.toString(prefs.getLong(LOCATION_FREQ_MIN_SPEED_KEY, 30)));
    gpsCheckTimeEdit.setText(Long.toString(prefs.getLong(GPS_PIOD_KEY, 120)));
    gpsCheckTimeoutEdit.setText(Long.toString(prefs.getLong(GPS_TIMEOUT_KEY, 90)));
    wifiCheckTimeEdit.setText(Long.toString(prefs.getLong(WIFI_PIOD_KEY, 120)));
    wifiCheckTimeoutEdit.setText(Long.toString(prefs.getLong(IP_CHECK_KEY, 10)));
    btCheckTimeEdit.setText(Long.toString(prefs.getLong(BT_PIOD_KEY, 120)));
    btCheckTimeoutEdit.setText(Long.toString(prefs.getLong(BT_TIMEOUT_KEY, 15)));
    // PROFILE_FLAGS_KEY holds the off-check period, with a default of 600.
    offCheckTimeEdit.setText(Long.toString(prefs.getLong(PROFILE_FLAGS_KEY, 600)));
    offCheckTimeoutEdit.setText(Long.toString(prefs.getLong(OFF_CHECK_TIMEOUT_KEY, 60)));

    oriSensitivitySpinner.setSelection(prefs.getInt(OSS_KEY, 0));
    customPulldownSpinner.setSelection(prefs.getInt(CUSTOM_PULLDOWN_KEY, 0));

    proxSpinner.setSelection(prefs.getInt(PROX_STREAM_ONLY_WHEN_OFF_KEY, 1));
    accelSpinner.setSelection(prefs.getInt(ACCEL_STREAM_ONLY_WHEN_OFF_KEY, 1));
    lightSpinner.setSelection(prefs.getInt(LIGHT_STREAM_ONLY_WHEN_OFF_KEY, 1));
    magnetSpinner.setSelection(prefs.getInt(MAGNET_STREAM_ONLY_WHEN_OFF_KEY, 2));

    pressureSpinner.setSelection(prefs.getInt(PRESSURE_STREAM_ONLY_WHEN_OFF_KEY, 1));
    tempSpinner.setSelection(prefs.getInt(TEMP_STREAM_ONLY_WHEN_OFF_KEY, 2));
    stepSpinner.setSelection(prefs.getInt(STEP_STREAM_ONLY_WHEN_OFF_KEY, 2));
    humiditySpinner.setSelection(prefs.getInt(HUMIDITY_STREAM_ONLY_WHEN_OFF_KEY, 2));

    // Without custom notification support the whole custom task block is hidden; otherwise only
    // the nested block follows the stored checkbox value.
    if (CustomNotificationSupport.isAvailable())
      setMonitorNotActionsVisible(isMonitorNotActions(this));
    else
      findViewById(R.id.custom_not_task_layout).setVisibility(View.GONE);

    if (!GestureSupport.isAvailable())
      findViewById(R.id.ac_layout).setVisibility(View.GONE);

    if (!SensorSupport.hasSignificantMotion(this))
      findViewById(R.id.sm_layout).setVisibility(View.GONE);
  }

  /**
   * The algorithm selection is the index of the stored string in string array 9.
   */
  public final void loadTaskValues() {
    iterationsEdit.setText(Integer.toString(prefs.getInt(ITERATIONS_KEY, 1001)));
    focusTimeEdit.setText(Integer.toString(prefs.getInt(FOCUS_TIME_KEY, 2)));
    widgetPrioritySeeker.setProgress(prefs.getInt(WIDGET_PRIORITY_KEY, WIDGET_PRIORITY_DEFAULT));
    maxTasksSeeker.setProgress(prefs.getInt(MAX_TASKS_KEY, 10));
    algorithmSpinner.setSelection(SystemUtil.indexOf(
      prefs.getString(ALGORITHM_KEY, "PBEWithMD5And128BitAES-CBC-OpenSSL"),
      ResourceUtil.getStringArray(this, 9)));
  }

  public final void loadUpdateValues() {
    updateCheckSpinner.setSelection(prefs.getInt(UPDATE_FREQUENCY_KEY, 4));
    changeTrackSpinner.setSelection(prefs.getInt(CHANGE_TRACK_KEY, 0));
  }

  /**
   * Indexed like checkBoxIds; filled by bindCheckBoxes.
   */
  private CheckBox[] checkBoxes = new CheckBox[checkBoxIds.length];

  /**
   * Unbound boxes are skipped; a missing key takes the matching entry in checkBoxDefaults.
   */
  public final void loadCheckBoxes() {
    for (int i = 0; i < checkBoxes.length; i++) {
      if (checkBoxes[i] != null) {
        checkBoxes[i].setChecked(prefs.getBoolean(checkBoxKeys[i], checkBoxDefaults[i]));
      }
    }
  }

  public final void applyDividerColor() {
    int backColour = getResources().getColor(ThemeUtil.getDividerColorRes(this));
    for (int id : dividerIds) {
      View view = findViewById(id);
      if (view != null)
        view.setBackgroundColor(backColour);
    }
  }

  /**
   * Each edit gets its own TimeTextWatcher.
   */
  public final void addTimeWatchers() {
    for (int id : timeEditIds) {
      EditText et = (EditText) findViewById(id);
      if (et != null)
        et.addTextChangedListener(new TimeTextWatcher(this));
    }
  }

  /**
   * Start time of the current calibration in milliseconds, compared in onSensorChanged.
   */
  private long gestureStartTime;

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    ActionBarUtil.addStandardItems(this, 3, menu);

    // Item ids 2, 0 and 1 are the cases matched in onOptionsItemSelected.
    menu.add(Menu.NONE, 2, Menu.NONE, ResourceUtil.getString(this, 529));
    menu.add(Menu.NONE, 0, Menu.NONE, ResourceUtil.getString(this, 8));
    menu.add(Menu.NONE, 1, Menu.NONE, ResourceUtil.getString(this, 2002));

    return true;
  }

  @Override
  public void onCreate(Bundle icicle) {
    // Set before anything else, so leaving without a successful save reports RESULT_CANCELED.
    setResult(RESULT_CANCELED);
    super.onCreate(icicle);

    if (helpButtonIds.length != helpPageValues.length) {
      Log.error("Settings", "bad internal data");
      finish();
    } else {
      viewPager = new ViewPager(this);
      final Resources res = getResources();
      final int padLeft = res.getDimensionPixelSize(R.dimen.args_edit_padding_left);
      final int padRight = res.getDimensionPixelSize(R.dimen.args_edit_padding_right);

      viewPager.setPadding(padLeft, 0, padRight, 0);
      // A limit of 3 keeps all four pages alive, so findViewById calls reach widgets on every tab,
      // not only the visible one.
      viewPager.setOffscreenPageLimit(3);
      viewPager.setId(R.id.root_layout);
      setContentView(viewPager);

      pagerAdapter = new SettingsPagerAdapter(this, this, viewPager);

      ActionBar ab = ActionBarUtil.setupActionBar(this, false);
      ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

      // The tab comes from the "tno" intent extra when present; otherwise it is the tab onPause
      // last saved under "slTab".
      int startTabIdx = getIntent().getIntExtra("tno", -1);
      if (startTabIdx == -1) {
        SharedPreferences sp = getSharedPreferences(PrefNames.UI_STATE, Context.MODE_PRIVATE);
        startTabIdx = sp.getInt("slTab", 0);
      }

      ActionBar actionBar = getActionBar();

      for (int i = 0; i < tabLayoutIds.length; i++) {
        ActionBar.Tab tab = actionBar.newTab().setText(ResourceUtil.getString(this, tabTitleIds[i]));
        pagerAdapter.addTab(tab);
      }

      pagerAdapter.notifyDataSetChanged();
      actionBar.setSelectedNavigationItem(startTabIdx);
      setTitle(ResourceUtil.getString(this, 1972));

      // Each session starts with no change bits set.
      changeFlags = 0;

      prefs = SystemUtil.getPrefs(this);

      // The snapshot is taken before the user can change anything, so menu item 3 restores the
      // state from when the screen opened.
      defaultPrefs = new Bundle();
      copyPrefsToBundle(prefs, defaultPrefs);

      hasLockCode = prefs.getString(LOCK_CODE_KEY, "").length() > 0;
    }
  }

  @Override
  protected void onPause() {
    // The selected tab is saved so the next launch without "tno" opens on it.
    final int selectedTabIdx = getActionBar().getSelectedNavigationIndex();
    SharedPreferences sp = getSharedPreferences(PrefNames.UI_STATE, Context.MODE_PRIVATE);
    SharedPreferences.Editor e = sp.edit();
    e.putInt("slTab", selectedTabIdx);
    e.commit();
    // Calibration and any language download are stopped when the screen leaves the foreground.
    unregisterSensor();
    clearLangDownload();
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    viewPager = null;
    pagerAdapter.release();
    pagerAdapter = null;
    defaultPrefs = null;
    downloadReceiver = null;
    progressDialog = null;
    gestureCalibrateButton = null;
    prefs = null;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  /**
   * Tracks the largest absolute value on any axis. Once the sample time has passed, it stops the
   * sensor and sets the radius to maxAccel / 4; a peak of 14.0 gives 3.5, the default radius. The
   * raw peak is committed under ACCEL_MAX_KEY at once, whether or not the user saves later.
   */
  @Override
  public void onSensorChanged(SensorEvent event) {
    float ax = event.values[0];
    float ay = event.values[1];
    float az = event.values[2];

    if (Math.abs(ax) > maxAccel)
      maxAccel = Math.abs(ax);
    if (Math.abs(ay) > maxAccel)
      maxAccel = Math.abs(ay);
    if (Math.abs(az) > maxAccel)
      maxAccel = Math.abs(az);

    if ((System.currentTimeMillis() - gestureStartTime) > GESTURE_CALIBRATE_SAMPLE_TIME) {
      unregisterSensor();
      if (gestureRadiusEdit == null)
        Log.warn("Settings", "gestureEnd: no radius edit field");
      else
        gestureRadiusEdit.setText(Float.toString(maxAccel / 4.0f));

      SystemUtil.showToast(this, 959);

      if (prefs == null)
        Log.warn("Settings", "gestureEnd: no settings");
      else
        prefs.edit().putFloat(ACCEL_MAX_KEY, maxAccel).commit();

      changeFlags |= CHANGE_TASKS;
    }
  }

  @Override
  public void onProgressChanged(SeekBar bar, int progress, boolean byTouch) {
    // Any bar other than the first three is treated as the profile text size. Only that bar sets
    // CHANGE_PROFILE_TEXT_SIZE.
    if (bar.equals(widgetPrioritySeeker)) {
      widgetPriorityValue.setText(Integer.toString(widgetPrioritySeeker.getProgress()));
    } else if (bar.equals(maxTasksSeeker))
      maxTasksValue.setText(Integer.toString(maxTasksSeeker.getProgress()));
    else if (bar.equals(autoCollapseSeeker))
      autoCollapseValue.setText(Integer.toString(autoCollapseSeeker.getProgress()));
    else {
      // profile text size
      profileTextSizeValue.setText(Integer.toString(
        profileTextSizeSeeker.getProgress() + PROFILE_TEXT_SIZE_MIN));
      // A setProgress call from code also triggers this listener, so loading the stored value once
      // the listener is attached can set this bit.
      changeFlags |= CHANGE_PROFILE_TEXT_SIZE;
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar bar) {}

  @Override
  public void onStopTrackingTouch(SeekBar bar) {}

  /**
   * Handles clicks by comparing the view with the stored widgets in a fixed order. Checkbox
   * indexes follow checkBoxIds: 21 not-actions, 0 extra logging, 17 beginner mode, 3 logging, 2
   * debug to SD, 4 monitor foreground, 14 show enable, 8 tips.
   */
  @Override
  public void onClick(View view) {
    int vid = view.getId();

    if (checkBoxes[21].equals(view)) {
      setMonitorNotActionsVisible(((CheckBox) view).isChecked());
    } else if (checkBoxes[0].equals(view)) {
      changeFlags |= CHANGE_MONITOR_BACKGROUND;
      Feedback.showInfoAlert(this, 1, 124, 1);
    } else if (checkBoxes[17].equals(view)) {
      // Beginner mode is refused while more than one profile exists, and the box is unchecked
      // again.
      if (checkBoxes[17].isChecked() && TaskManager.getInstance(this).getProfileCount() > 1) {
        SystemUtil.showNotice(this, 1102);
        checkBoxes[17].setChecked(false);
      } else {
        changeFlags |= CHANGE_BEHAVIOUR;
        // A checked beginner box hides every row in hideableLayouts; unchecking shows them again.
        boolean show = !checkBoxes[17].isChecked();
        for (View v : hideableLayouts) {
          v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
      }
    } else if (checkBoxes[3].equals(view)) {
      changeFlags |= CHANGE_MONITOR_BACKGROUND;
    } else if (checkBoxes[2].equals(view)) {
      changeFlags |= CHANGE_MONITOR_BACKGROUND;
      Feedback.showInfoAlert(this, 1, 692, 1);
    } else if (checkBoxes[4].equals(view)) {
      changeFlags |= CHANGE_TASKS;
    } else if (checkBoxes[14].equals(view)) {
      changeFlags |= CHANGE_QUEUING;
    } else if (notIcon.equals(view)) {
      IconPickerDialog.create(new IconPickCallback(this)).show(this);
    } else if (gestureCalibrateButton.equals(view)) {
      sensorManager = (SensorManager) ServiceUtil.getService(this, "sensor", "Settings", "cal");
      if (sensorManager == null) {
        SystemUtil.showError(this, 419);
      } else {
        Sensor accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accel == null) {
          sensorManager = null;
          SystemUtil.showError(this, 772, ResourceUtil.getString(this, 674));
        } else if (sensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_FASTEST)) {
          // Locks the screen orientation while samples are gathered, so moving the device does not
          // rotate the screen; unregisterSensor lifts the lock.
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
          maxAccel = 0;
          gestureStartTime = System.currentTimeMillis();
          SystemUtil.showNotice(this, 15);
        } else {
          SystemUtil.showError(this, 772, ResourceUtil.getString(this, 674));
        }
      }
      // Set whether or not the calibration could start.
      changeFlags |= CHANGE_TASKS;
    } else if (checkBoxes[8].equals(view)) {
      Feedback.showInfo(this, 113);
    } else if (langDownloadButton.equals(view)) {

      // Hidden at once so a second tap cannot start another download; it is shown again if the
      // start fails.
      langDownloadButton.setVisibility(View.GONE);

      String langShort =
        ResourceUtil.getStringArray(this, R.array.languages_short)[langSpinner.getSelectedItemPosition()];

      // The previous receiver is dropped before a new one is registered; registering before the
      // download starts lets the receiver get a completion broadcast even if it arrives quickly.
      clearLangDownload();

      downloadReceiver = new LangDownloadReceiver(this);
      registerReceiver(downloadReceiver, TaskerIntent.makeIntentFilter(ResourceUtil.getString(this, 78)));

      boolean started = HTMLView.startLangDownload(this, langShort);
      if (started) {
        if (progressDialog == null) {
          progressDialog = HTMLView.createProgressDialog(this);
        }
      } else
        langDownloadButton.setVisibility(View.VISIBLE);

    }

    else {
      // indexOfValue gives the position in helpButtonIds, which selects the matching entries in
      // helpTargetIds and helpPageValues. A result of -1 means the view is not a help button, and
      // the click is ignored.
      final int helpIndex = SystemUtil.indexOfValue(vid, helpButtonIds);

      if (helpIndex != -1)
        ServiceUtil.showHelp(this, helpTargetIds[helpIndex], helpPageValues[helpIndex]);
    }
  }

  /**
   * Item 0 shows the gestures page and item 1 the user guide. Item 2 clears every preference,
   * reloads all widgets and sets every change bit. Item 3 restores the onCreate snapshot and
   * finishes without saving. Home runs saveSettings.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem mitem) {
    switch (mitem.getItemId()) {
      case 0:
        HTMLView.showPage(this, "gestures.html", -1, DialogMode.Inform);
        break;

      case 1:
        HTMLView.showUserGuide(this, "index.html");
        break;

      case 2:
        // clear all and reload
        prefs.edit().clear().commit();
        loadUiValues();
        loadMonitorValues();
        loadTaskValues();
        loadUpdateValues();
        loadCheckBoxes();

        // Every one of the ten bits, which together make 1023.
        changeFlags = CHANGE_PROFILE_TEXT_SIZE | CHANGE_TASKS | CHANGE_MONITOR_BACKGROUND
          | CHANGE_QUEUING | CHANGE_LANG | CHANGE_ORIENTATION
          | CHANGE_TAPPABLES | CHANGE_THEME | CHANGE_BEHAVIOUR | CHANGE_DRAG_MODE;
        break;

      case 3:
        if (defaultPrefs != null) {
          Bundle b = defaultPrefs;
          SharedPreferences.Editor e = prefs.edit();
          // Clearing first means keys added during this session are removed, so stored settings
          // match the snapshot exactly.
          e.clear();
          for (String key : b.keySet()) {
            Object value = b.get(key);
            if (value instanceof Boolean) {
              e.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
              e.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
              e.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
              e.putLong(key, (Long) value);
            } else if (value instanceof String) {
              e.putString(key, (String) value);
            } else {
              Log.error("Settings", "unhandled type set:string");
            }
          }

          e.commit();
        }
        // Finishing here leaves the RESULT_CANCELED set in onCreate.
        finish();
        break;

      case android.R.id.home:
        saveSettings();
        break;

      default:
        return false;
    }
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed, returning true, when saveSettings did not finish the activity, which keeps
    // the screen open for the error or the dialog. After a successful save the key goes on to the
    // default handler.
    return (keyCode == KeyEvent.KEYCODE_BACK && !saveSettings()) || super.onKeyDown(keyCode, event);
  }

  /**
   * Spinners report their selection when laid out as well, so each branch compares pos with the
   * initial index before it sets a flag.
   */
  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long rowId) {
    int vid = adapterView.getId();

    if (vid == R.id.custom_pulldown_spinner) {
      if (pos != initialCustomPulldownIndex) {
        changeFlags |= CHANGE_TASKS;
        warnIconTransparent();
      }
    } else if (vid == R.id.change_track_spinner && pos != initialChangeTrackIndex) {
      changeFlags |= CHANGE_TAPPABLES;

      // For example, with an initial index of 2: choosing 0 shows message 400, while choosing 1 or
      // 3 shows message 1413.
      if (pos < initialChangeTrackIndex && (pos != 1))
        Feedback.showInfoAlert(this, 1, 400, 1);
      else if (pos != initialChangeTrackIndex)
        Feedback.showInfoAlert(this, 1, 1413, 1);
    } else if (vid == R.id.drag_mode_spinner && pos != initialDragModeIndex) {
      changeFlags |= CHANGE_DRAG_MODE;
    } else if (vid == R.id.theme_spinner && pos != initialThemeIndex) {
      changeFlags |= CHANGE_THEME;
      Feedback.showInfo(this, 1524);
    } else if (vid == R.id.orientation_spinner) {
      if (pos != initialOrientation) {
        changeFlags |= CHANGE_ORIENTATION;
      }
    } else if (vid == R.id.lang_spinner) {
      if (langSpinner.getSelectedItemPosition() != initialLangIndex) {

        changeFlags |= CHANGE_LANG;
        final String language = HTMLView.getLangCode(getResources(), langSpinner.getSelectedItemPosition());
        if (!LangUtil.hasUserGuide(language))
          SystemUtil.showWarningText(this,
            "Warning: no userguide for this language yet");
        else
          Feedback.showInfo(this, 1437);
      }
      // Runs for every selection on the language spinner, even when it is unchanged, so the
      // download button always matches the chosen language.
      updateLangDownloadVisibility();
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

}
