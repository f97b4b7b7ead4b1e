/*
 * Keeps the static catalogue of built-in actions and answers per-code questions about them: names,
 * groups, icons, option kinds and choice lists, popup layouts and device availability. A static
 * block indexes the actionSpecs rows by code, by row order and by group. getActionSpec reads that
 * index and gives every code of 1000 or more one shared spec. Names exist only after
 * initActionNames runs. unavailableCodes is filled by refreshAvailability, later changed by
 * markUnavailable and checkAppsInstalled, and read by isAvailable. getTitleForGroup ties popup
 * actions to layouts by code and option index, and fillPopup uses it to copy action arguments into
 * scene elements.
 */
package net.ixletro.android.tasker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static. The tables are built by static initializers, which Java runs top to
 * bottom, so a block may only read maps declared above it. The indexing block further down depends
 * on groupTitleIds and settingNameByCode already being filled.
 */
public final class ActionSpecs {

    /**
     * String resource ids that ResourceUtil.getStrings resolves into the choice list for code 369,
     * option 1, in getOptionValues. The returned array keeps this order.
     */
    public static final int[] textResourceIds = {1285, 476, 106, 164, 1419, 202, 115, 1289, 1959, 1686, 1720, 1625, 1398, 1623};
    public static String[] imageFilterNames = {"bw", "eblue", "egreen", "ered", "grey", "alpha"};
    private static final int[] indexMap = {1, 2, 0, 8};
    public static final String[] rebootModes = {"normal", "recovery", "bootloader", "shutdown"};
    public static final String[] componentTypes = {"receiver", "activity", "service"};
    public static final String[] mediaButtonActions = { "next", "pause", "previous", "toggle", "stop", "play"};
    public static final String[] audioStreamNames = {"call", "system", "ringer", "media", "alarm", "notification"};
    public static final String[] keyNames = { "back", "call", "camera", "endcall", "menu", "volup", "voldown", "search"};
    public static final String[] dpadNames = { "up", "down", "left", "right", "press"};
    /**
     * Returned as-is, not through resources, for code 191 option 1 in getOptionValues, so these
     * strings are not localized.
     */
    public static final String[] rotationAngles = { "45", "90", "135", "180"};
    public static String[] whiteBalanceModes = { "auto", "cloudy-daylight", "daylight", "fluorescent", "incandescent", "shade", "twilight", "warm-fluorescent" };
    /**
     * String resource ids that getOptionValues resolves as the choice list for code 101, option 7.
     */
    public static int[] cameraEffectIds = { 1510 , 1749, 1701, 1856, 1963, 775, 1668, 364};
    public static String[] flashModes = { "auto", "off", "on", "red-eye", "torch" };
    public static String[] focusModes = { "auto", "fixed", "macro", "infinity", "edof", "continuous-picture"};
    /**
     * Choice-list resource ids for code 101, option 9. It mixes plain ids with one named R.string
     * constant and has six entries, the same count as focusModes.
     */
    public static int[] focusModeIds = { 1510, 968, 925, 1723, R.string.pl_edof, 1338 };
    /**
     * Choice-list resource ids for code 101, option 8.
     */
    public static int[] antibandingIds = { 1510, 109, 1281, 885, 1998 };

    public static String[] sceneModes = { "auto", "action", "barcode", "beach", "candlelight", "fireworks", "landscape", "night",
       "night-portrait", "party", "portrait", "snow", "sports", "steady-photo", "sunset", "theatre"   };
    /**
     * Choice-list resource ids for code 101, option 6. It has as many entries as sceneModes
     * (sixteen).
     */
    public static int[] sceneModeIds = { 1510, 1839, 1935, 1796, 1028, 687, 1591, 1056, 1530, 682, 508, 1403, 401, 1494, 1268, 1069   };

    public static String[] conversionFunctions = { "byteToKbyte", "byteToMbyte", "byteToGbyte",
                         "datetimeToSec", "secToDatetime", "secToDatetimeM", "secToDatetimeL",
                         "htmlToText",
                         "celsToFahr", "fahrToCels", "centToInch", "inchToCent",
                         "metreToFeet", "feetToMetre", "kgToPound", "poundToKg", "kmToMile", "mileToKm",
                         "urlDecode", "urlEncode", "binToDec", "decToBin", "hexToDec", "decToHex",
                         "base64encode", "base64decode",
                         "toMd5", "toSha1", "toLowerCase", "toUpperCase", "toUpperCaseFirst" };

    /**
     * Read only through getColor(index), which does no bounds check. There are nine values, so
     * indexes 0 to 8 are valid and any other index throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] colorValues = {
        0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00,
        0xff00ffff, 0xffff00ff, 0xffffa500, 0xffff69b4, 0xffffffff };

    /**
     * Searched by isSpecialCode with SystemUtil.indexOfValue. These are the codes of the rows
     * named wait, wait_until and run_action.
     */
    private static final int[] specialActionCodes = { 30, 35, 134 };

    /**
     * Raw set of Integer codes. It is null until refreshAvailability first runs; in that state
     * isAvailable answers true for every code and markUnavailable returns without doing anything.
     * refreshAvailability replaces the whole set each time it rebuilds.
     */
    private static Set unavailableCodes = null;
    /**
     * Shared spec that getActionSpec hands out for every code of 1000 or more, so all plugin
     * actions report the same option kinds, labels and counts. Its last option string embeds the
     * value of ConditionRegistry.lastIndex() at class initialization, not at the time the spec is
     * later read.
     */
    private static final ActionSpec unknownSpec = new ActionSpec(1000, -1, 100, 4, "plugin", 5, 1371, "", 0, 1, 1, 382, "", 0, 0, 1, 480, "", 0,
            0, 0, 1631, "0:" + ConditionRegistry.lastIndex() + ":0", 0, 0);
    /**
     * Master table of built-in actions. The static block below indexes each row by its code and
     * group. A code that appears twice leaves specIndexByCode pointing at the later row. A group
     * that is not a key of groupTitleIds has no list, so the add fails with NullPointerException
     * during class initialization. Row order becomes codeOrder, the order of actionNames and the
     * initial order inside each group.
     */
    private static final ActionSpec[] actionSpecs = {
        new ActionSpec(115, 2024, 140, 4, "deprecated", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 0),
        new ActionSpec(411, 1070, 140, 0, "deprecated", 1, 1070, "s:4", 0, 0),
        new ActionSpec(151, 1070, 140, 0, "deprecated", 3, 1070, "", 0, 0, 3, 1070, "", 0, 0, 3, 1070, "", 0, 0),
        new ActionSpec(594, 1070, 140, 0, "deprecated"),
        new ActionSpec(876, 1070, 140, 0, "deprecated"),
        new ActionSpec(500, 1070, 140, 0, "deprecated"),
        new ActionSpec(510, 1070, 140, 0, "deprecated"),
        new ActionSpec(520, 1070, 140, 0, "deprecated"),
        new ActionSpec(777, 1070, 140, 0, "deprecated"),
        new ActionSpec(540, 1070, 140, 0, "deprecated"),
        new ActionSpec(530, 1070, 140, 0, "deprecated"),
        new ActionSpec(696, 1070, 140, 0, "deprecated"),
        new ActionSpec(557, 1070, 140, 0, "deprecated"),
        new ActionSpec(548, 1908, 10, 0, "flash", 1, 1066, "s:4", 0, 1, 3, 65, "", 0, 0),
        new ActionSpec(343, 1451, 65, 4, "test_media", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(156, 1491, 65, 0, "midi_play", 0, 738, "", 0, 0, 0, 1754, "", 0, 0, 0, 29, "100:1000:300", 0, 0, 1, 345, "score:3", 0, 1),
        new ActionSpec(523, 176, 10, 0, "notification", 1, 1896, "w:1", 0, 1, 1, 1066, "s:3:?", 0, 0, 4, 1600, "", 0, 0, 0, 190, "0:99", 0, 0, 3, 818, "", 0, 0, 0, 1208, "1:5:3", 0, 0),
        new ActionSpec(525, 1139, 10, 0, "notification_led", 1, 1896, "w:1", 0, 1, 1, 1066, "s:3:?", 0, 0, 4, 1600, "", 0, 0, 0, 190, "0:99", 0, 0, 0, 1369, "", 0, 0, 0, 1159, "1:1000:500", 0, 0, 0, 1208, "1:5:3", 0, 0),
        new ActionSpec(538, 899, 10, 0, "notification_sound", 1, 1896, "w:1", 0, 1, 1, 1066, "s:3:?", 0, 0, 4, 1600, "", 0, 0, 0, 190, "0:99", 0, 0, 1, 399, "f:2:?", 0, 0, 0, 1208, "1:5:3", 0, 0),
        new ActionSpec(536, 2018, 10, 0, "notification_vibrate", 1, 1896, "w:1", 0, 1, 1, 1066, "s:3:?", 0, 0, 4, 1600, "", 0, 0, 0, 190, "0:99", 0, 0, 1, 274, "v:4:?", 0, 0, 0, 1208, "1:5:3", 0, 0),
        new ActionSpec(551, 1865, 10, 0, "menu", 1, 1896, "w:1:?", 0, 1, 1, 95, "b:2:?", 0, 0, 1, 560, "sname", 0, 0, 0, 1631, "1:600:30", 0, 0, 3, 890, "true", 0, 0),
        new ActionSpec(779, 1204, 10, 0, "cancel_notification", 1, 1896, "w:1:?", 0, 1, 3, 1241, "", 0, 0),
        new ActionSpec(550, 810, 10, 0, "popup", 1, 1896, "w:1:?", 0, 1, 1, 1066, "s:5", 0, 1, 1, 95, "b:2:?", 0, 0, 1, 560, "sname", 0, 0, 0, 1631, "1:600:5", 0, 0, 3, 890, "true", 0, 0),
        new ActionSpec(941, 622, 10, 0, "html_popup", 1, 264, "s:12", 0, 1, 1, 560, "sname", 0, 0, 0, 1631, "1:600:5", 0, 0, 3, 890, "true", 0, 0),
        new ActionSpec(552, 1146, 10, 0, "popup_task_buttons", 1, 1066, "w:5:?", 0, 1, 0, 283, "", 0, 0, 1, 1163, "m:1:?", 0, 1, 1, 1163, "m:1:?", 0, 1, 1, 1163, "m:1:?", 0, 1, 1, 95, "b:2:?", 0, 0, 1, 560, "sname", 0, 0, 0, 1631, "1:600:10", 0, 0, 3, 890, "true", 0, 0),
        new ActionSpec(999, 669, 10, 0, "set_light", 1, 1581, "light:1", 0, 1, 0, 1801, "0:255", 0, 1),
        new ActionSpec(511, 1998, 10, 1, "torch", 3, 1581, "", 0, 1),
        new ActionSpec(61, 1165, 10, 4, "vibrate", 0, 1224, "1:1000:200", 0, 1),
        new ActionSpec(62, 1020, 10, 4, "vibrate_pattern", 1, 274, "v:2", 0, 0),
        new ActionSpec(344, 94, 15, 4, "test_app", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(815, 88, 15, 0, "list_apps", 0, 1457, "", 0, 1, 1, 120, "t:1:?", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(349, 1655, 104, 0, "test_system", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(566, 455, 104, 0, "set_alarm", 0, 1258, "0:23", 0, 1, 0, 3, "0:59", 0, 1, 1, 1945, "t:1:?", 0, 0, 3, 1255, "", 0, 0),
        new ActionSpec(543, 240, 104, 0, "start_timer", 0, 1910, "1:86400:10", 0, 1, 1, 1945, "t:1:?", 0, 0, 3, 216, "", 0, 0),
        new ActionSpec(567, 1587, 15, 4, "calendar_insert", 1, 307, "t:1:?", 0, 0, 1, 786, "ccal:1", 1, 0, 1, 1896, "ctit:1", 1, 0, 1, 1576, "t:3:?", 0, 0, 1, 80, "cloc:1:?", 1, 0, 3, 143, "", 0, 0, 3, 1071, "", 0, 0),
        new ActionSpec(25, 1186, 15, 0, "go_home", 0, 405, "0:20", 0, 1),
        new ActionSpec(18, 758, 15, 4, "kill_app", 2, 1671, "", 0, 1, 3, 50, "", 0, 1),
        new ActionSpec(20, 172, 15, 4, "load_app", 2, 1671, "", 0, 1, 1, 1311, "t:5:?", 0, 1, 3, 1328, "", 0, 0, 3, 1275, "", 0, 0),
        new ActionSpec(22, 1657, 15, 0, "load_last_app"),
        new ActionSpec(119, 620, 60, 4, "open_map", 0, 283, "", 0, 1, 1, 1140, "t:2:?", 0, 1, 1, 25, "latlong:2:?", 0, 0, 0, 268, "1:23", 0, 0, 1, 1575, "w:1:?", 0, 0),
        new ActionSpec(303, 1784, 20, 1, "alarm_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(311, 1893, 20, 1, "bt_voice_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(309, 1566, 20, 1, "dtmf_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(177, 1041, 20, 2, "haptic_feedback", 3, 1581, "", 0, 1),
        new ActionSpec(306, 514, 20, 1, "call_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(307, 637, 20, 1, "music_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(301, 1198, 20, 1, "mic_mute", 3, 1581, "", 0, 1),
        new ActionSpec(259, 1447, 20, 2, "notification_pulse", 3, 1581, "", 0, 1),
        new ActionSpec(305, 1868, 20, 1, "notification_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(258, 1632, 20, 1, "system_notification_vibrate", 3, 1581, "", 0, 1),
        new ActionSpec(304, 1628, 20, 1, "ringer_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(256, 168, 20, 1, "ringer_vibrate", 3, 1581, "", 0, 1),
        new ActionSpec(308, 1141, 20, 1, "system_volume", 0, 407, "0:255", 0, 1, 3, 1276, "", 0, 0, 3, 837, "", 0, 0),
        new ActionSpec(312, 255, 20, 5, "interrupt_mode", 0, 283, "", 0, 1),
        new ActionSpec(310, 1001, 20, 1, "silent_mode", 0, 283, "", 0, 1),
        new ActionSpec(136, 1840, 20, 2, "sound_effects", 3, 1581, "", 0, 1),
        new ActionSpec(254, 1002, 20, 1, "speakerphone", 3, 1581, "", 0, 1),
        new ActionSpec(200, 1664, 30, 0, null),
        new ActionSpec(236, 35, 30, 0, null),
        new ActionSpec(199, 1689, 30, 0, null),
        new ActionSpec(201, 1925, 30, 0, null),
        new ActionSpec(202, 380, 30, 0, null),
        new ActionSpec(216, 1400, 30, 0, null),
        new ActionSpec(251, 1248, 30, 0, "dialog_battery_info_settings"),
        new ActionSpec(226, 1733, 30, 0, null),
        new ActionSpec(218, 719, 30, 0, null),
        new ActionSpec(203, 461, 30, 0, null),
        new ActionSpec(198, 329, 30, 0, null),
        new ActionSpec(959, 1448, 30, 0, null),
        new ActionSpec(234, 1642, 30, 0, null),
        new ActionSpec(222, 340, 30, 0, null),
        new ActionSpec(210, 1240, 30, 0, null),
        new ActionSpec(204, 1019, 30, 0, null),
        new ActionSpec(224, 1465, 30, 0, null),
        new ActionSpec(208, 753, 30, 0, null),
        new ActionSpec(227, 1012, 30, 0, null),
        new ActionSpec(228, 1987, 30, 0, null),
        new ActionSpec(956, 1942, 30, 0, null),
        new ActionSpec(958, 156, 30, 0, null),
        new ActionSpec(957, 448, 30, 0, null),
        new ActionSpec(257, 92, 30, 0, null),
        new ActionSpec(238, 24, 30, 0, null),
        new ActionSpec(229, 776, 30, 0, null),
        new ActionSpec(230, 1120, 30, 0, null),
        new ActionSpec(220, 677, 30, 0, null),
        new ActionSpec(231, 284, 30, 0, null),
        new ActionSpec(232, 904, 30, 0, null),
        new ActionSpec(211, 815, 30, 0, null),
        new ActionSpec(206, 1568, 30, 0, null),
        new ActionSpec(212, 1534, 30, 0, null),
        new ActionSpec(214, 737, 30, 0, null),
        new ActionSpec(348, 1335, 40, 0, "test_display", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(808, 1783, 40, 2, "screen_brightness_auto", 3, 1581, "", 0, 1),
        new ActionSpec(150, 1095, 40, 1, "keyguard", 3, 1581, "", 0, 1),
        new ActionSpec(15, 346, 40, 0, "lock", 1, 1896, "w:1:?", 0, 1, 1, 264, "c:1", 0, 0, 3, 841, "", 0, 0, 3, 545, "", 0, 0, 3, 1679, "", 0, 0, 1, 95, "b:2:?", 0, 0, 1, 560, "sname", 0, 0),
        new ActionSpec(16, 17, 40, 0, "system_lock"),
        new ActionSpec(810, 1200, 40, 2, "screen_brightness", 0, 407, "0:255:128", 0, 1, 3, 602, "", 0, 0, 3, 1007, "", 0, 0, 3, 1564, "true", 0, 0),
        new ActionSpec(812, 1060, 40, 2, "screen_timeout", 0, 1045, "0:59", 0, 1, 0, 1638, "0:59", 0, 1, 0, 1258, "0:23", 0, 1),
        new ActionSpec(822, 1716, 40, 2, "accelerometer", 3, 1581, "", 0, 1),
        new ActionSpec(109, 734, 40, 1, "set_wallpaper", 1, 175, "b:2:?", 0, 1, 3, 1771, "", 0, 1, 3, 1027, "", 0, 1),
        new ActionSpec(512, 1853, 40, 0, "status_bar", 0, 1581, "", 0, 1),
        new ActionSpec(820, 1886, 40, 2, "stay_on", 0, 283, "", 0, 1),
        new ActionSpec(806, 589, 40, 0, "poke_display"),
        new ActionSpec(988, 101, 40, 1, "car_mode", 3, 1581, "", 0, 1, 3, 1186, "", 0, 0),
        new ActionSpec(989, 1506, 40, 1, "night_mode", 0, 283, "", 0, 1),
        new ActionSpec(342, 748, 50, 4, "test_file", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1, 3, 50, "", 0, 0),
        new ActionSpec(900, 271, 50, 0, "browse_files", 1, 1274, "d:2:?", 0, 1, 1, 120, "t:1:?", 0, 1, 3, 197, "", 0, 1),
        new ActionSpec(412, 1956, 50, 4, "list_files", 1, 1274, "d:2", 0, 1, 1, 120, "t:1:?", 0, 0, 3, 197, "", 0, 0, 3, 50, "", 0, 0, 1, 311, "uvar:1", 0, 1),
        new ActionSpec(409, 372, 50, 4, "make_dir", 1, 1274, "d:2", 0, 1, 3, 452, "", 0, 0, 3, 50, "", 0, 0),
        new ActionSpec(408, 1042, 50, 4, "delete_dir", 1, 1274, "d:2", 0, 1, 3, 887, "", 0, 0, 3, 50, "", 0, 0),
        new ActionSpec(405, 430, 50, 4, "copy_dir", 1, 415, "f:2", 0, 1, 1, 1801, "d:2", 0, 1, 3, 50, "", 0, 0),
        new ActionSpec(404, 1921, 50, 4, "copy_file", 1, 415, "f:2", 0, 1, 1, 1801, "d:2", 0, 1, 3, 50, "", 0, 0),
        new ActionSpec(406, 1099, 50, 4, "delete_file", 1, 1555, "f:2", 0, 1, 0, 1712, "0:10:0", 0, 0, 3, 50, "", 0, 0),
        new ActionSpec(400, 185, 50, 4, "move_file", 1, 415, "f:2", 0, 1, 1, 1801, "d:2", 0, 1, 3, 50, "", 0, 0),
        new ActionSpec(102, 1816, 50, 4, "view_file", 1, 1555, "f:2", 0, 1, 1, 1620, "mime:1:?", 0, 1),
        new ActionSpec(417, 1570, 50, 4, "read_file", 1, 1555, "f:2", 0, 1, 1, 365, "uvar:1", 0, 1),
        new ActionSpec(776, 557, 50, 4, "read_binary", 1, 1555, "f:2", 0, 1, 1, 365, "uvar:1", 0, 1),
        new ActionSpec(775, 708, 50, 4, "write_binary", 1, 311, "uvar:1", 0, 1, 1, 1555, "f:2", 0, 1),
        new ActionSpec(415, 1191, 50, 4, "read_file_part", 1, 1555, "f:2", 0, 1, 1, 1617, "var:1:?", 0, 1, 1, 365, "uvar:1", 0, 1),
        new ActionSpec(416, 1179, 50, 4, "read_file_part", 1, 1555, "f:2", 0, 1, 1, 1022, "var:1:?", 0, 1, 1, 365, "uvar:1", 0, 1),
        new ActionSpec(410, 693, 50, 4, "write_file", 1, 1555, "f:2", 0, 1, 1, 1066, "t:5", 0, 0, 3, 1970, "", 0, 1, 3, 723, "true", 0, 0),
        new ActionSpec(422, 1684, 50, 4, "unzip_file", 1, 1555, "f:2", 0, 1, 3, 1298, "", 0, 1),
        new ActionSpec(420, 1138, 50, 4, "zip_file", 1, 1555, "f:2", 0, 1, 3, 1101, "", 0, 1, 0, 407, "1:9:8", 0, 1, 1, 243, "f:1:?", 0, 1),
        new ActionSpec(476, 585, 50, 4, "gunzip_file", 1, 1555, "f:2", 0, 1, 3, 1298, "", 0, 1),
        new ActionSpec(475, 1536, 50, 4, "gzip_file", 1, 1555, "f:2", 0, 1, 3, 1101, "", 0, 1),
        new ActionSpec(434, 1032, 45, 4, "encrypt_file", 1, 1555, "f:2", 1, 1, 1, 1955, "k:1:?", 1, 1, 3, 1863, "", 0, 0, 3, 1850, "", 0, 0),
        new ActionSpec(435, 1334, 45, 4, "decrypt_file", 1, 1555, "f:2", 1, 1, 1, 1955, "k:1:?", 1, 1, 3, 1147, "", 0, 1),
        new ActionSpec(428, 1666, 45, 4, "encrypt_file", 1, 1274, "d:2", 1, 1, 1, 1955, "k:1:?", 1, 1, 3, 1863, "", 0, 0, 3, 1850, "", 0, 0),
        new ActionSpec(429, 1640, 45, 4, "decrypt_file", 1, 1274, "d:2", 1, 1, 1, 1955, "k:1:?", 1, 1, 3, 1147, "", 0, 1),
        new ActionSpec(436, 1290, 45, 4, "enter_passphrase", 1, 1896, "t:3:?", 0, 0, 1, 1955, "k:1:?", 1, 1, 3, 1255, "", 0, 1, 1, 95, "b:2:?", 0, 0, 1, 560, "sname", 0, 0, 0, 1631, "1:600:120", 0, 0, 3, 890, "true", 0, 0),
        new ActionSpec(423, 1468, 45, 0, "set_passphrase", 1, 480, "k:1:?", 1, 1, 1, 1955, "pp:1", 1, 0),
        new ActionSpec(437, 291, 45, 0, "clear_passphrase", 1, 480, "k:1:?", 1, 1),
        new ActionSpec(513, 990, 55, 0, "close_system_dialogs"),
        new ActionSpec(703, 802, 55, 4, "button", 0, 1599, "", 0, 1),
        new ActionSpec(701, 706, 55, 4, "dpad", 0, 1599, "", 0, 1, 0, 1160, "1:10", 0, 1),
        new ActionSpec(702, 69, 55, 4, "type", 1, 1066, "t:2", 0, 1, 0, 1160, "1:10", 0, 1),
        new ActionSpec(903, 1004, 55, 0, "get_voice", 1, 1896, "w:1:?", 0, 1, 0, 2029, "", 0, 0, 1, 853, "la:1:?", 0, 1, 0, 512, "1:50", 0, 0, 0, 1631, "3:40:30", 0, 1),
        new ActionSpec(804, 695, 55, 0, "input_method_select"),
        new ActionSpec(987, 342, 55, 0, null),
        new ActionSpec(904, 1500, 55, 0, "voice_command"),
        new ActionSpec(443, 1974, 65, 0, "android_media_control", 0, 942, "", 0, 1, 3, 247, "true", 0, 1, 2, 1671, "", 0, 1),
        new ActionSpec(189, 553, 52, 0, "crop_image", 0, 1046, "0:100:0", 0, 0, 0, 1232, "0:100:0", 0, 0, 0, 1257, "0:100:0", 0, 0, 0, 892, "0:100:0", 0, 0),
        new ActionSpec(190, 902, 52, 0, "flip_image", 0, 1634, "", 0, 1),
        new ActionSpec(193, 1707, 52, 0, "resize_image", 0, 1337, "", 0, 1, 0, 871, "", 0, 1),
        new ActionSpec(188, 258, 52, 0, "load_image", 4, 1405, "?", 0, 1, 0, 1770, "10:99999", 0, 0, 3, 1513, "", 0, 0),
        new ActionSpec(185, 1914, 52, 0, "filter_image", 0, 283, "", 0, 1, 0, 1243, "1:255:200", 0, 1),
        new ActionSpec(187, 1651, 52, 0, "save_image", 1, 1555, "f:2", 0, 1, 0, 1894, "1:100:85", 0, 0, 3, 584, "true", 0, 0),
        new ActionSpec(191, 1732, 52, 0, "rotate_image", 0, 1634, "", 0, 1, 0, 1682, "", 0, 1),
        new ActionSpec(490, 606, 65, 0, "grab_media_button", 0, 765, "", 0, 1),
        new ActionSpec(445, 1125, 65, 4, "music_play", 1, 1555, "f:2", 0, 1, 0, 1511, "0:300", 0, 1, 3, 1779, "", 0, 1, 0, 826, "0:0:3", 0, 0),
        new ActionSpec(447, 898, 65, 4, "music_play_dir", 1, 1274, "d:2", 0, 1, 3, 1692, "", 0, 1, 3, 1145, "", 0, 1, 3, 466, "", 0, 1, 3, 1802, "", 0, 0, 0, 751, "0:60", 0, 1),
        new ActionSpec(451, 138, 65, 4, "music_forward", 0, 493, "0:300:5", 0, 1),
        new ActionSpec(453, 1079, 65, 4, "music_back", 0, 493, "0:300:5", 0, 1),
        new ActionSpec(449, 191, 65, 4, "music_stop", 3, 432, "", 0, 1),
        new ActionSpec(171, 1554, 10, 0, "beep", 0, 1237, "20:16000:8000", 0, 1, 0, 2027, "1:10000:1000", 0, 1, 0, 628, "1:100:50", 0, 0, 0, 826, "0:0:3", 0, 0),
        new ActionSpec(172, 1991, 10, 0, "morse", 1, 1066, "t:1", 0, 1, 0, 1237, "20:16000:4000", 0, 1, 0, 42, "1:100:80", 0, 1, 0, 628, "1:100:50", 0, 0, 0, 826, "0:0:3", 0, 0),
        new ActionSpec(192, 154, 65, 0, "play_ringtone", 0, 1457, "", 0, 1, 1, 837, "rtn:1:?", 0, 1, 0, 826, "0:0:4", 0, 0),
        new ActionSpec(101, 272, 65, 4, "take_photo", 0, 641, "", 0, 1, 1, 1760, "t:1", 0, 1, 0, 1210, "", 0, 0, 3, 368, "true", 0, 0, 3, 528, "", 0, 0, 1, 386, "psize:1:?", 0, 1, 0, 954, "", 0, 1, 0, 1875, "", 0, 1, 0, 53, "", 0, 1, 0, 1595, "", 0, 1),
        new ActionSpec(455, 988, 65, 4, "sound_record", 1, 1555, "f:2", 0, 1, 0, 1405, "", 0, 1, 0, 1307, "0:500", 0, 0, 0, 102, "", 0, 0, 0, 738, "", 0, 0),
        new ActionSpec(657, 1662, 65, 4, "sound_record_stop"),
        new ActionSpec(457, 1542, 20, 1, "ringtone", 0, 1457, "", 0, 1, 1, 837, "rtn:1", 0, 1),
        new ActionSpec(459, 450, 65, 0, "scan_card", 1, 1555, "f:2:?", 0, 0),
        new ActionSpec(877, 1404, 104, 4, "send_intent", 1, 765, "t:1:?", 0, 1, 0, 780, "", 0, 0, 1, 1620, "mime:1:?", 0, 0, 1, 1311, "t:4:?", 0, 0, 1, 689, "t:1:?", 0, 0, 1, 689, "t:1:?", 0, 0, 1, 689, "t:1:?", 0, 0, 1, 382, "t:1:?", 0, 1, 1, 654, "t:1:?", 0, 1, 0, 179, "", 0, 0),
        new ActionSpec(901, 672, 60, 0, "stop_fix", 0, 1405, "", 0, 1),
        new ActionSpec(902, 131, 60, 4, "get_fix", 0, 1405, "", 0, 1, 0, 1631, "10:240:100", 0, 1, 3, 1606, "", 0, 0, 3, 1932, "", 0, 0),
        new ActionSpec(915, 1064, 104, 5, "setcpu", 0, 431, "", 0, 1, 1, 147, "cpug:1", 0, 1, 0, 198, "", 0, 1, 0, 665, "", 0, 1),
        new ActionSpec(332, 1883, 60, 5, "gps_status", 3, 1581, "", 0, 1),
        new ActionSpec(59, 1653, 104, 4, "reboot", 0, 1457, "", 0, 1),
        new ActionSpec(112, 754, 35, 4, "run_script", 1, 480, "r:1", 0, 1, 3, 1608, "", 0, 0, 1, 314, "t:2:?", 0, 0),
        new ActionSpec(664, 1645, 35, 4, "java_func", 1, 1700, "jp:1:?", 0, 0, 1, 568, "jc:1:?", 0, 1, 1, 832, "jfu:3", 0, 1, 1, 1005, "jp:1:?", 0, 0, 1, 1005, "jp:1:?", 0, 0, 1, 1005, "jp:1:?", 0, 0, 1, 1005, "jp:1:?", 0, 0, 1, 1005, "jp:1:?", 0, 0, 1, 1005, "jp:1:?", 0, 0, 1, 1005, "jp:1:?", 0, 0),
        new ActionSpec(665, 308, 35, 0, "java_object", 0, 283, "", 0, 1, 1, 480, "t:1:?", 0, 1),
        new ActionSpec(123, 1979, 35, 4, "run_shell", 1, 293, "t:3", 0, 1, 0, 1631, "0:120", 0, 0, 3, 50, "", 0, 0, 1, 683, "uvar:1:?", 0, 0, 1, 1433, "uvar:1:?", 0, 0, 1, 384, "uvar:1:?", 0, 0),
        new ActionSpec(124, 389, 50, 0, "remount", 0, 390, "", 0, 1, 3, 864, "", 0, 1),
        new ActionSpec(559, 1154, 10, 4, "say", 1, 1066, "s:4", 0, 1, 1, 1823, "l:1", 0, 1, 0, 826, "0:0:3", 0, 0, 0, 1656, "1:10:5", 0, 0, 0, 42, "1:10:5", 0, 0, 3, 1212, "true", 0, 0, 3, 1965, "", 0, 0, 3, 1606, "", 0, 0),
        new ActionSpec(699, 1931, 10, 4, "say", 1, 1066, "s:4", 0, 1, 1, 1823, "l:1", 0, 0, 1, 1555, "d:2", 0, 1, 0, 1656, "1:10:5", 0, 0, 0, 42, "1:10:5", 0, 0, 3, 1606, "", 0, 0),
        new ActionSpec(697, 1143, 10, 0, "shut_up"),
        new ActionSpec(100, 2021, 104, 0, "search", 1, 1346, "t:1", 0, 1, 3, 1953, "", 0, 0),
        new ActionSpec(157, 1835, 104, 0, "quick_setting_add", 1, 1575, "w:1", 0, 1, 4, 1600, "", 0, 0, 3, 1750, "true", 0, 0),
        new ActionSpec(158, 1207, 104, 0, "quick_setting_remove", 1, 1575, "w:1", 0, 1),
        new ActionSpec(105, 1132, 104, 0, "set_clipboard", 1, 1066, "t:5", 0, 1, 3, 1387, "", 0, 0),
        new ActionSpec(440, 1399, 104, 0, null, 1, 831, "tz:1", 0, 1),
        new ActionSpec(333, 1261, 80, 2, "airplane_mode", 3, 1581, "", 0, 1),
        new ActionSpec(323, 19, 80, 1, "airplane_radios", 3, 492, "", 0, 1, 3, 1670, "", 0, 1, 3, 756, "", 0, 1, 3, 996, "", 0, 1, 3, 263, "", 0, 1),
        new ActionSpec(331, 289, 80, 1, "auto_sync", 3, 1581, "", 0, 1),
        new ActionSpec(294, 492, 80, 5, "bluetooth_status", 3, 1581, "", 0, 1),
        new ActionSpec(346, 208, 90, 4, "test_phone", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(296, 1669, 90, 1, "bluetooth_sco", 3, 1581, "", 0, 1),
        new ActionSpec(295, 1123, 80, 1, "bluetooth_name", 1, 480, "t:1", 0, 1),
        new ActionSpec(252, 819, 90, 0, "set_sms_app", 2, 1671, "", 0, 1),
        new ActionSpec(104, 561, 80, 0, "view_url", 1, 1363, "t:2", 0, 1),
        new ActionSpec(125, 762, 80, 0, "email_compose", 1, 957, "t:2:?", 0, 1, 1, 1817, "w:2:?", 0, 1, 1, 1945, "s:5:?", 0, 0),
        new ActionSpec(118, 1227, 80, 4, "http_get", 1, 453, "t:1", 0, 1, 1, 390, "t:2:?", 0, 0, 1, 929, "t:3:?", 0, 0, 1, 224, "t:2:?", 0, 0, 1, 843, "t:1:?", 0, 0, 0, 830, "1:120:10", 0, 0, 1, 1620, "mime:1:?", 0, 0, 1, 243, "f:2:?", 0, 0, 3, 1663, "", 0, 0),
        new ActionSpec(117, 1202, 80, 4, "http_head", 1, 453, "t:1", 0, 1, 1, 390, "t:2:?", 0, 0, 1, 929, "t:3:?", 0, 0, 1, 224, "t:2:?", 0, 0, 1, 843, "t:1:?", 0, 0, 0, 830, "1:120:10", 0, 0, 3, 1663, "", 0, 0),
        new ActionSpec(116, 1995, 80, 4, "http_post", 1, 453, "t:1", 0, 1, 1, 390, "t:2:?", 0, 0, 1, 616, "f:3:?", 0, 0, 1, 224, "t:1:?", 0, 0, 1, 843, "t:1:?", 0, 0, 0, 830, "1:120:10", 0, 0, 1, 326, "mime:1:?", 0, 0, 1, 243, "f:2:?", 0, 0, 3, 1663, "", 0, 0),
        new ActionSpec(433, 653, 80, 1, "mobile_data_direct", 3, 1581, "", 0, 1),
        new ActionSpec(450, R.string.an_mobile_data_status, 130, 0, "mobile_data_apn", 3, 626, "", 0, 1, 3, 1452, "", 0, 0, 3, 254, "", 0, 0),
        new ActionSpec(735, 206, 80, 1, "mobile_network_mode", 0, 283, "", 0, 1),
        new ActionSpec(114, 2023, 80, 1, "tether_usb", 3, 1581, "", 0, 1),
        new ActionSpec(341, 828, 80, 4, "test_net", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(425, 1225, 80, 1, "wifi_status", 3, 1581, "", 0, 1),
        new ActionSpec(426, 227, 80, 0, "wifi_control", 0, 765, "", 0, 1, 3, 803, "", 0, 0, 3, 1550, "", 0, 0),
        new ActionSpec(427, 1412, 80, 2, "wifi_sleep_policy", 0, 1939, "", 0, 1),
        new ActionSpec(113, 1209, 80, 1, "tether_wifi", 3, 1581, "", 0, 1),
        new ActionSpec(439, 242, 80, 1, "wimax_status", 3, 1581, "", 0, 1),
        new ActionSpec(90, 420, 90, 0, "make_phonecall", 1, 190, "pv:1:?", 1, 1, 3, 540, "", 0, 0),
        new ActionSpec(910, 313, 90, 0, "call_log", 0, 765, "", 0, 1),
        new ActionSpec(95, 467, 90, 1, "block_phonecalls", 1, 1436, "pv:2:?", 1, 1, 3, 211, "", 0, 0),
        new ActionSpec(97, 1220, 90, 1, "divert_phonecalls", 1, 1474, "pv:2:?", 1, 1, 1, 398, "pv:2", 1, 1, 3, 211, "", 0, 0),
        new ActionSpec(99, 1731, 90, 0, "revert_phonecalls", 1, 190, "pv:1:?", 1, 1, 3, 211, "", 0, 0),
        new ActionSpec(111, 443, 90, 0, "mms_compose", 1, 957, "pv:1:?", 1, 1, 1, 1817, "t:1:?", 0, 1, 1, 1945, "s:5:?", 0, 0, 1, 591, "f:2", 0, 0),
        new ActionSpec(250, 281, 90, 0, "sms_compose", 1, 957, "pv:1:?", 1, 1, 1, 1945, "s:5:?", 0, 0),
        new ActionSpec(909, 359, 90, 0, "contacts", 0, 1457, "", 0, 1),
        new ActionSpec(733, 1759, 90, 0, null),
        new ActionSpec(732, 1629, 90, 1, "radio_status", 3, 1581, "", 0, 1),
        new ActionSpec(41, 47, 90, 4, "send_sms", 1, 190, "pv:3", 1, 1, 1, 1945, "s:5", 0, 0, 3, 972, "", 0, 0),
        new ActionSpec(42, 863, 90, 4, "data_sms", 1, 190, "pv:3", 1, 1, 0, 327, "0:65535:60000", 0, 0, 1, 1311, "t:5", 0, 0),
        new ActionSpec(734, 440, 90, 0, "silence_ringer"),
        new ActionSpec(731, 1795, 90, 0, "take_call"),
        new ActionSpec(46, 615, 102, 4, "create_scene", 1, 480, "sname:1", 0, 1),
        new ActionSpec(69, 1897, 102, 4, "scene_element_create", 1, 1933, "sname:1", 0, 1, 0, 1457, "", 0, 1, 3, 1023, "true", 0, 0, 1, 713, "t:20", 0, 0),
        new ActionSpec(73, 16, 102, 4, "scene_element_destroy", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1),
        new ActionSpec(47, 1527, 102, 0, "show_scene", 1, 480, "sname:1", 0, 1, 0, 1746, "", 0, 1, 0, 1521, "0:200:100", 0, 0, 0, 1584, "0:200:100", 0, 0, 0, 1936, "", 0, 0, 3, 144, "true", 0, 0, 3, 1606, "true", 0, 0),
        new ActionSpec(48, 1766, 102, 4, "hide_scene", 1, 480, "sname:1", 0, 1, 0, 1936, "", 0, 0),
        new ActionSpec(49, 1374, 102, 4, "destroy_scene", 1, 480, "sname:1", 0, 1),
        new ActionSpec(194, 86, 102, 4, "test_scene", 1, 480, "sname:1", 0, 1, 0, 1738, "", 0, 0, 1, 384, "uvar:1", 0, 0),
        new ActionSpec(195, 1155, 102, 4, "scene_element_test", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 1738, "", 0, 0, 1, 384, "uvar:1", 0, 0),
        new ActionSpec(60, 148, 102, 4, "scene_element_add_geomarker", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 1, 25, "latlong:1", 0, 0, 1, 1575, "t:1:?", 0, 0, 1, 290, "col:1:?", 0, 0, 0, 851, "6:100:14", 0, 0, 0, 861, "", 0, 0, 1, 31, "col:1:?", 0, 0, 4, 1600, "", 0, 0),
        new ActionSpec(63, 1859, 102, 4, "scene_element_delete_geomarker", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 1, 25, "latlong:1:?", 0, 0, 1, 1575, "t:1:?", 0, 0),
        new ActionSpec(68, 1637, 102, 4, "scene_element_focus", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 3, 1581, "", 0, 1),
        new ActionSpec(57, 526, 102, 0, "scene_element_position", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 1882, "", 0, 0, 0, 984, "", 0, 1, 0, 581, "", 0, 1, 0, 1928, "0:5000:400", 0, 0),
        new ActionSpec(58, 1740, 102, 0, "scene_element_size", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 1882, "", 0, 0, 0, 1337, "", 0, 1, 0, 871, "", 0, 1, 0, 1928, "0:4000:400", 0, 0),
        new ActionSpec(67, 1277, 102, 0, "scene_element_depth", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 1582, "1:200:1", 0, 1),
        new ActionSpec(53, 1614, 102, 4, "scene_element_web_control", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 283, "", 0, 1, 1, 1243, "", 0, 1),
        new ActionSpec(64, 1293, 102, 4, "scene_element_map_control", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 283, "", 0, 1, 1, 1243, "latlong:1", 0, 0),
        new ActionSpec(66, 442, 102, 0, "scene_element_image", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 4, 175, "", 0, 1),
        new ActionSpec(54, 161, 102, 0, "scene_element_text_colour", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 1, 1369, "col:1", 0, 1),
        new ActionSpec(71, 790, 102, 0, "scene_element_text_size", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 851, "6:160:16", 0, 1),
        new ActionSpec(51, 1148, 102, 0, "scene_element_text", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 949, "", 0, 1, 1, 1066, "t:3:?", 0, 1, 1, 848, "t:1:?", 0, 1),
        new ActionSpec(50, 799, 102, 0, "scene_element_value", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 1243, "", 0, 1),
        new ActionSpec(55, 325, 102, 0, "scene_element_background_colour", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 1, 1369, "col:1", 0, 1, 1, 939, "col:1", 0, 1),
        new ActionSpec(56, 875, 102, 0, "scene_element_border", 1, 1933, "sname:1", 0, 1, 1, 777, "sename:1", 0, 1, 0, 1337, "0:100:1", 0, 1, 1, 1369, "col:1", 0, 1),
        new ActionSpec(65, 151, 102, 0, "scene_element_visibility", 1, 1933, "sname:1", 0, 1, 1, 178, "sename:1", 0, 1, 3, 1581, "", 0, 1, 0, 1928, "0:5000:400", 0, 0),
        new ActionSpec(300, 1866, 105, 8, "anchor"),
        new ActionSpec(544, 353, 110, 0, "timer_widget_control", 1, 480, "at:1", 0, 1, 0, 1457, "", 0, 1),
        new ActionSpec(153, 1377, 110, 4, "import_data", 0, 1457, "", 0, 1, 0, 1405, "", 0, 1, 1, 311, "uvar:1", 0, 1),
        new ActionSpec(546, 1984, 110, 0, "timer_widget_set", 1, 480, "at:1", 0, 1, 0, 1910, "0:59", 0, 1, 0, 3, "0:59", 0, 1, 0, 1258, "0:23", 0, 1, 0, 648, "0:60", 0, 1),
        new ActionSpec(347, 1029, 110, 0, "test_tasker", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(140, 792, 110, 0, "change_icon_set", 1, 953, "i:1:?", 0, 1, 1, 1470, "i:1", 0, 1),
        new ActionSpec(135, 1407, 105, 0, "goto", 0, 1457, "", 0, 1, 0, 190, "1:60", 0, 1, 1, 1575, "w:1", 0, 1),
        new ActionSpec(37, 1195, 105, 0, "if"),
        new ActionSpec(43, 1061, 105, 0, "else"),
        new ActionSpec(38, 1162, 105, 8, "if"),
        new ActionSpec(39, 1322, 105, 0, "for", 1, 311, "uvar:1", 0, 1, 1, 844, "t:1", 0, 1),
        new ActionSpec(40, 1719, 105, 8, "for"),
        new ActionSpec(126, 1700, 105, 0, "return", 1, 1243, "t:1", 0, 1, 3, 813, "true", 0, 1),
        new ActionSpec(131, 964, 35, 0, "javascript", 1, 390, "f:1", 0, 1, 1, 1096, "jsl:3:?", 0, 0, 3, 940, "true", 0, 0, 0, 1631, "1:50:45", 0, 0),
        new ActionSpec(129, 347, 35, 0, "javascriptlet", 1, 264, "js:999", 0, 1, 1, 1096, "jsl:3:?", 0, 0, 3, 940, "true", 0, 0, 0, 1631, "1:50:45", 0, 0),
        new ActionSpec(130, 383, 105, 0, "run_task", 1, 480, "m:1", 0, 1, 0, 1208, "0:50", 0, 0, 1, 507, "t:1:?", 0, 1, 1, 690, "t:1:?", 0, 1, 1, 1021, "uvar:1:?", 0, 0, 3, 813, "", 0, 0),
        new ActionSpec(159, 1156, 110, 0, "toggle_profile", 1, 480, "prof:1", 0, 1, 0, 1581, "", 0, 1),
        new ActionSpec(134, 521, 110, 4, "run_action", 1, 765, "act:2:?", 0, 1),
        new ActionSpec(152, 1567, 110, 0, "change_widget_icon", 1, 480, "a:1", 0, 1, 4, 1600, "", 0, 0),
        new ActionSpec(155, 1231, 110, 0, "change_widget_text", 1, 480, "a:1", 0, 1, 1, 1575, "t:1:?", 0, 1),
        new ActionSpec(139, 125, 110, 0, "disable_tasker"),
        new ActionSpec(138, 1680, 110, 0, "set_tasker_icon", 4, 1600, "", 0, 0),
        new ActionSpec(133, 1988, 110, 4, "set_tasker_pref", 0, 1581, "", 0, 1, 0, 1243, "", 0, 1, 3, 1243, "", 0, 1),
        new ActionSpec(137, 194, 105, 0, "stop", 3, 699, "", 0, 0, 1, 1163, "m:1:?", 0, 1),
        new ActionSpec(30, 1094, 105, 0, "wait", 0, 23, "0:999", 0, 1, 0, 1910, "0:59", 0, 1, 0, 3, "0:59", 0, 1, 0, 1258, "0:23", 0, 1, 0, 648, "0:60", 0, 1),
        new ActionSpec(35, 1518, 105, 0, "wait_until", 0, 23, "0:999", 0, 1, 0, 1910, "0:59", 0, 1, 0, 3, "0:59", 0, 1, 0, 1258, "0:23", 0, 1, 0, 648, "0:60", 0, 1),
        new ActionSpec(345, 1380, 120, 4, "test_variable", 0, 1457, "", 0, 1, 1, 1311, "", 0, 1, 1, 384, "uvar:1", 0, 1),
        new ActionSpec(355, 1425, 120, 0, "array_push", 1, 480, "uvar:1", 0, 1, 0, 949, "1:999999", 0, 1, 1, 1243, "t:1", 0, 1, 3, 1122, "", 0, 0),
        new ActionSpec(356, 447, 120, 0, "array_pop", 1, 311, "uvar:1", 0, 1, 0, 949, "1:999999", 0, 1, 1, 365, "t:1:?", 0, 1),
        new ActionSpec(369, 260, 120, 0, "array_process", 1, 311, "uvar:1", 0, 1, 0, 1457, "", 0, 1),
        new ActionSpec(357, 1714, 120, 0, "array_clear", 1, 480, "uvar:1", 0, 1),
        new ActionSpec(549, 67, 120, 0, "clear_variable", 1, 480, "uvar:1:?", 0, 1, 3, 1280, "", 0, 0),
        new ActionSpec(596, 1416, 120, 0, "convert_variable", 1, 480, "uvar:1", 0, 1, 0, 832, "", 0, 1, 1, 384, "uvar:1:?", 0, 0),
        new ActionSpec(890, 357, 120, 0, "dec_variable", 1, 480, "uvar:1", 0, 1, 0, 1243, "1:60", 0, 1, 0, 1081, "", 0, 0),
        new ActionSpec(888, 162, 120, 0, "inc_variable", 1, 480, "uvar:1", 0, 1, 0, 1243, "1:60", 0, 1, 0, 1081, "", 0, 0),
        new ActionSpec(592, 1636, 120, 0, "join_variable", 1, 480, "uvar:1", 0, 1, 1, 1736, "t:1", 0, 1, 3, 586, "", 0, 0),
        new ActionSpec(597, 715, 120, 0, "section_variable", 1, 480, "uvar:1", 0, 1, 0, 415, "1:100:1", 0, 1, 0, 449, "1:100:1", 0, 1, 3, 196, "", 0, 0, 1, 384, "uvar:1:?", 0, 0),
        new ActionSpec(595, 774, 120, 0, "query_variable", 1, 1896, "t:3:?", 0, 0, 1, 311, "uvar:1", 0, 1, 0, 388, "", 0, 0, 1, 1009, "t:1:?", 0, 0, 1, 95, "b:2:?", 0, 0, 1, 560, "sname", 0, 0, 0, 1631, "1:600:40", 0, 0, 3, 890, "true", 0, 0),
        new ActionSpec(598, 57, 120, 0, "search_replace_variable", 1, 311, "uvar:1", 0, 1, 1, 2021, "t:1", 0, 1, 3, 1118, "", 0, 0, 3, 1469, "", 0, 0, 3, 886, "", 0, 0, 1, 912, "uvar:1:?", 0, 0, 3, 1357, "", 0, 0, 1, 1326, "t:1:?", 0, 1),
        new ActionSpec(547, 199, 120, 0, "set_variable", 1, 480, "uvar:1", 0, 1, 1, 1801, "t:3", 0, 1, 3, 1947, "", 0, 0, 3, 1970, "", 0, 0),
        new ActionSpec(590, 891, 120, 0, "split_variable", 1, 480, "uvar:1", 0, 1, 1, 766, "t:1:?", 0, 1, 3, 505, "", 0, 0),
        new ActionSpec(545, 1948, 120, 0, "set_variable_random", 1, 480, "uvar:1", 0, 1, 0, 1644, "", 0, 1, 0, 234, "", 0, 1),
        new ActionSpec(558, R.string.an_android_notifier, 130, 0, "android_notifier", 1, 1896, "t:1", 0, 1, 1, 1945, "t:4", 0, 0),
        new ActionSpec(371, R.string.an_astrid, 130, 0, "astrid", 0, 942, "", 0, 1),
        new ActionSpec(555, R.string.an_beyondpod, 130, 0, "beyondpod", 0, 942, "", 0, 1),
        new ActionSpec(568, R.string.an_dailyroads, 130, 0, "dailyroads", 0, 942, "", 0, 1),
        new ActionSpec(599, R.string.an_duetoday, 130, 0, "duetoday", 0, 942, "", 0, 1),
        new ActionSpec(911, R.string.an_gentlealarm, 130, 0, "gentlealarm", 1, 480, "w:1:?", 0, 1, 3, 1581, "", 0, 1),
        new ActionSpec(456, R.string.an_jd_data, 130, 0, "jd_data", 0, 1581, "", 0, 1),
        new ActionSpec(395, R.string.an_jd_status, 130, 0, "jd_status", 3, 1581, "", 0, 1),
        new ActionSpec(556, R.string.an_newsrob, 130, 0, "newsrob", 0, 942, "", 0, 1),
        new ActionSpec(643, R.string.an_officetalk, 130, 0, null, 0, 942, "", 0, 1, 0, 71, "", 0, 1),
        new ActionSpec(442, R.string.an_sleepbot, 130, 0, "sleepbot", 0, 1661, "", 0, 1, 1, 1473, "t:4:?", 0, 0),
        new ActionSpec(553, R.string.an_smsbackup, 130, 0, "smsbackup"),
        new ActionSpec(444, R.string.an_teslaled, 130, 0, "teslaled", 0, 1581, "", 0, 1, 0, 598, "0:100:0", 0, 0),
        new ActionSpec(458, R.string.an_widgetlocker, 130, 0, "widgetlocker", 0, 942, "", 0, 1),
        new ActionSpec(794, 30, 125, 0, "zoom_element_position", 1, 777, "zelem:1", 0, 1, 0, 1882, "", 0, 0, 0, 984, "", 0, 1, 0, 581, "", 0, 1),
        new ActionSpec(795, 764, 125, 0, "zoom_element_size", 1, 777, "zelem:1", 0, 1, 0, 1882, "", 0, 0, 0, 1337, "", 0, 1, 0, 871, "", 0, 1),
        new ActionSpec(793, 1983, 125, 0, "zoom_element_state", 1, 777, "zelem:1", 0, 1, 0, 212, "1:20", 0, 1),
        new ActionSpec(761, 1895, 125, 0, "zoom_element_image", 1, 777, "zelem:1", 0, 1, 1, 1235, "iuri:3:?", 0, 1),
        new ActionSpec(760, 1253, 125, 0, "zoom_element_alpha", 1, 777, "zelem:1", 0, 1, 0, 1581, "0:255:255", 0, 1),
        new ActionSpec(740, 1395, 125, 0, "zoom_element_text", 1, 777, "zelem:1", 0, 1, 1, 1066, "w:3", 0, 1),
        new ActionSpec(741, 1604, 125, 0, "zoom_element_text_size", 1, 777, "zelem:1", 0, 1, 0, 851, "6:160:20", 0, 1),
        new ActionSpec(742, 1278, 125, 0, "zoom_element_text_colour", 1, 777, "zelem:1", 0, 1, 1, 1369, "col:1", 0, 1),
        new ActionSpec(762, 1904, 125, 0, "zoom_element_colour", 1, 777, "zelem:1", 0, 1, 1, 1369, "col:1", 0, 1, 1, 939, "col:1", 0, 1),
        new ActionSpec(721, 1050, 125, 0, "zoom_element_visibility", 1, 777, "zelem:1", 0, 1, 3, 1581, "", 0, 1)
    };
    /**
     * Maps a group code to its title string resource id. Its key set is the definitive list of
     * groups: the static block below builds groupCodes and the per-group lists from these keys.
     * getActionTitle unboxes a lookup here, so an unlisted group code throws NullPointerException.
     * HashMap iteration order is unspecified, so groupCodes starts in no particular order until
     * initGroups runs.
     */
    public static final Map groupTitleIds = new HashMap();

    static {
        groupTitleIds.put(10, 1861);
        groupTitleIds.put(35, 264);
        groupTitleIds.put(15, 82);
        groupTitleIds.put(20, 84);
        groupTitleIds.put(30, 310);
        groupTitleIds.put(40, 70);
        groupTitleIds.put(45, 1256);
        groupTitleIds.put(50, 660);
        groupTitleIds.put(52, 707);
        groupTitleIds.put(55, 1073);
        groupTitleIds.put(60, 80);
        groupTitleIds.put(65, 219);
        groupTitleIds.put(80, 978);
        groupTitleIds.put(90, 270);
        groupTitleIds.put(100, 1725);
        groupTitleIds.put(102, 1467);
        groupTitleIds.put(104, 1842);
        groupTitleIds.put(105, 667);
        groupTitleIds.put(110, 1475);
        groupTitleIds.put(120, 1185);
        groupTitleIds.put(125, 950);
        groupTitleIds.put(130, 36);
        // Group 140 is the one that isRemoved and getSortedActionNames treat as holding removed
        // actions; its title uses R.string.blank.
        groupTitleIds.put(140, R.string.blank);
    }

    // one icon for all actions within a group
    private static final Map iconAttrByCode = new HashMap();
    static {
        // Keyed by group code, with the same 23 keys as groupTitleIds. getIconAttr returns -1 for
        // any code not present, including action codes.
        iconAttrByCode.put(10, R.attr.iconAlert);
        iconAttrByCode.put(15, R.attr.iconContextApp);
        iconAttrByCode.put(20, R.attr.iconAudio);
        iconAttrByCode.put(30, R.attr.iconProperties);
        iconAttrByCode.put(40, R.attr.iconDisplay);
        iconAttrByCode.put(45, R.attr.iconLocked);
        iconAttrByCode.put(50, R.attr.iconDir);
        iconAttrByCode.put(52, R.attr.iconCrop);
        iconAttrByCode.put(55, R.attr.iconMouse);
        iconAttrByCode.put(60, R.attr.iconContextLoc);
        iconAttrByCode.put(65, R.attr.iconCamera);
        iconAttrByCode.put(80, R.attr.iconNetwork);
        iconAttrByCode.put(90, R.attr.iconPhone);
        iconAttrByCode.put(100, R.attr.iconPlugin);
        iconAttrByCode.put(102, R.attr.iconPicture);
        iconAttrByCode.put(35, R.attr.iconScript);
        iconAttrByCode.put(104, R.attr.iconAndroid);
        iconAttrByCode.put(105, R.attr.iconTask);
        iconAttrByCode.put(110, R.attr.iconAction);
        iconAttrByCode.put(120, R.attr.iconVariable);
        iconAttrByCode.put(125, R.attr.iconAppZoom);
        iconAttrByCode.put(130, R.attr.iconThirdParty);
        iconAttrByCode.put(140, R.attr.iconRemove);
    }

    /**
     * Maps an action code to an Android settings key name, which getSettingName returns (null for
     * other codes). The indexing block compares this map's size with the number of target-bearing,
     * non-repeatable rows and only logs a warning on a mismatch.
     */
    private static final Map settingNameByCode = new HashMap();
    static {
        settingNameByCode.put(808, "screen_brightness_mode");
        settingNameByCode.put(810, "screen_brightness");
        settingNameByCode.put(333, "airplane_mode_on");
        settingNameByCode.put(822, "accelerometer_rotation");
        settingNameByCode.put(136, "sound_effects_enabled");
        settingNameByCode.put(177, "haptic_feedback_enabled");
        settingNameByCode.put(812, "screen_off_timeout");
        settingNameByCode.put(820, "stay_on_while_plugged_in");
        settingNameByCode.put(427, "wifi_sleep_policy");
        settingNameByCode.put(259, "notification_light_pulse");
    }

    // codes to settings activity actions
    private static final Map settingActionByCode = new HashMap();
    static {
        // Values are Intent action strings, except for 251 and 257, whose values are class names
        // inside the settings package. refreshAvailability turns those two into explicit component
        // intents through settingsIntent. getSettingActions returns this very map.
        settingActionByCode.put(200, "android.settings.SETTINGS");
        settingActionByCode.put(236, "android.settings.ACCESSIBILITY_SETTINGS");
        settingActionByCode.put(199, "android.settings.ADD_ACCOUNT_SETTINGS");
        settingActionByCode.put(201, "android.settings.AIRPLANE_MODE_SETTINGS");
        settingActionByCode.put(202, "android.settings.APN_SETTINGS");
        settingActionByCode.put(216, "android.settings.APPLICATION_SETTINGS");
        settingActionByCode.put(251, "com.android.settings.BatteryInfo");
        settingActionByCode.put(205, "android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        settingActionByCode.put(198, "android.settings.DEVICE_INFO_SETTINGS");
        settingActionByCode.put(959, "android.settings.DREAM_SETTINGS");
        settingActionByCode.put(218, "android.settings.BLUETOOTH_SETTINGS");
        settingActionByCode.put(220, "android.settings.DATA_ROAMING_SETTINGS");
        settingActionByCode.put(203, "android.settings.DATE_SETTINGS");
        settingActionByCode.put(222, "android.settings.DISPLAY_SETTINGS");
        settingActionByCode.put(210, "android.settings.INPUT_METHOD_SETTINGS");
        settingActionByCode.put(204, "android.settings.INTERNAL_STORAGE_SETTINGS");
        settingActionByCode.put(224, "android.settings.LOCALE_SETTINGS");
        settingActionByCode.put(208, "android.settings.LOCATION_SOURCE_SETTINGS");
        settingActionByCode.put(226, "android.settings.MANAGE_APPLICATIONS_SETTINGS");
        settingActionByCode.put(227, "android.settings.MEMORY_CARD_SETTINGS");
        settingActionByCode.put(228, "android.settings.NETWORK_OPERATOR_SETTINGS");
        settingActionByCode.put(956, "android.settings.NFC_SETTINGS");
        settingActionByCode.put(958, "android.settings.NFC_PAYMENT_SETTINGS");
        settingActionByCode.put(957, "android.settings.NFCSHARING_SETTINGS");
        settingActionByCode.put(257, "com.android.settings.fuelgauge.PowerUsageSummary");
        settingActionByCode.put(238, "android.settings.PRIVACY_SETTINGS");
        settingActionByCode.put(229, "android.settings.QUICK_LAUNCH_SETTINGS");
        settingActionByCode.put(231, "android.search.action.SEARCH_SETTINGS");
        settingActionByCode.put(230, "android.settings.SECURITY_SETTINGS");
        settingActionByCode.put(232, "android.settings.SOUND_SETTINGS");
        settingActionByCode.put(211, "android.settings.SYNC_SETTINGS");
        settingActionByCode.put(234, "android.settings.USER_DICTIONARY_SETTINGS");
        settingActionByCode.put(212, "android.settings.WIFI_IP_SETTINGS");
        settingActionByCode.put(206, "android.settings.WIFI_SETTINGS");
        settingActionByCode.put(214, "android.settings.WIRELESS_SETTINGS");
    }

    // codes to audio stream constants
    private static final Map streamByCode = new HashMap();

    static {
        // Maps an action code to the AudioManager stream index that getStreamIndex returns.
        // refreshAvailability calls getStreamVolume on each stream and marks the code unavailable
        // when that throws IllegalArgumentException. When the audio service is missing, it marks
        // every key here.
        streamByCode.put(307, AudioManager.STREAM_MUSIC);
        streamByCode.put(304, AudioManager.STREAM_RING);
        streamByCode.put(308, AudioManager.STREAM_SYSTEM);
        streamByCode.put(306, AudioManager.STREAM_VOICE_CALL);
        streamByCode.put(309, AudioManager.STREAM_DTMF);
        streamByCode.put(305, AudioManager.STREAM_NOTIFICATION);
        streamByCode.put(303, AudioManager.STREAM_ALARM);
        streamByCode.put(311, 6);
    }

    /**
     * Every built-in code in actionSpecs row order. Nothing re-sorts it, so appendActionXml and
     * appendUnavailableXml emit built-in actions in table order.
     */
    private static List codeOrder = new ArrayList();
    /**
     * Group codes by position. The group index taken by getActionCode, getActionOptionCount,
     * codeAt and lastGroupIndex is a position in this list, and indexOfGroup maps a code back to
     * its position. initGroups reorders the list in place.
     */
    private static List groupCodes = new ArrayList();

    /**
     * Maps a code to its row index. The same index addresses actionNames, because initActionNames
     * fills that array in row order.
     */
    private static Map specIndexByCode = new HashMap();
    /**
     * Maps a group code to the list of its built-in codes. initGroups sorts each list in place
     * with ActionComparator, and getZoomActionCodes hands out the group 125 list itself.
     */
    private static Map actionsByGroup = new HashMap();

    // subsets of above
    private static Map androidActionsByGroup = new HashMap();
    /**
     * Each row lands in exactly one of androidActionsByGroup (hasTarget true) or this map. For any
     * group, the two lists together hold the same codes as its actionsByGroup list.
     */
    private static Map pluginActionsByGroup = new HashMap();

    /**
     * Localized action names, index-aligned with actionSpecs. The array is null until
     * initActionNames runs. getActionName, codeForName, getSortedActionNames and getVariableNames
     * read it, so that call must come first.
     */
    private static String[] actionNames = null;

    static {
        // Creates the three empty lists for every known group before the row loop, so each row's
        // group already has lists to add to.
        for (Integer groupCode : (Set<Integer>) groupTitleIds.keySet()) {
            groupCodes.add(groupCode);
            actionsByGroup.put(groupCode, new ArrayList());
            androidActionsByGroup.put(groupCode, new ArrayList());
            pluginActionsByGroup.put(groupCode, new ArrayList());
        }

        // Counts rows that have a target and are not repeatable. The count is used only in the
        // size check at the end of this block.
        int androidCount = 0;
        for (int i=0; i<actionSpecs.length; i++) {
            ActionSpec spec = actionSpecs[i];
            // A later row with the same code overwrites this entry, while codeOrder below still
            // records both.
            specIndexByCode.put(spec.code, i);
            codeOrder.add(Integer.valueOf(spec.code));
            ((List) actionsByGroup.get(spec.group)).add(Integer.valueOf(spec.code));
            // hasTarget decides which of the two subset maps a row goes into; repeatability
            // affects only the counter.
            if (spec.hasTarget()) {
                if (!spec.isRepeatable())
                    androidCount++;

                ((List) androidActionsByGroup.get(spec.group)).add(Integer.valueOf(spec.code));
            }
            else
                ((List) pluginActionsByGroup.get(spec.group)).add(Integer.valueOf(spec.code));
        }

        // A mismatch only logs a warning, and class initialization carries on.
        if  (androidCount != settingNameByCode.size())
            Log.warn("ActionSpecs", "fewer android setting strings defined than settings action codes");
    }

    /**
     * Three entries, like audioEncoderNames and audioFormatLabels, which name the same choices in
     * the same order.
     */
    public static final int[] audioEncoderIds = new int[]{1, 2, 3};
    /**
     * Returned directly, without localization, as the choice list for code 455 option 3.
     * videoFormatLabels serves option 4 the same way.
     */
    private static final String[] audioFormatLabels = new String[]{"AMR Narrowband", "AMR Wideband", "AAC"};
    public static final String[] audioEncoderNames = new String[]{"amrn", "amrw", "aac"};
    /**
     * Lines up with videoFormatLabels and outputFormatExtensions, which also have five entries.
     * Positions 2 and 4 hold the same value in all three arrays.
     */
    public static final int[] outputFormatIds = new int[]{2, 1, 3, 4, 3};
    public static final String[] videoFormatLabels = new String[]{"MP4", "3GPP", "AMR Narrowband", "AMR Wideband", "AMR Narrowband"};
    public static final String[] outputFormatNames = new String[]{"mp4", "3gpp", "amrn", "amrw"};
    public static final String[] outputFormatExtensions = new String[]{"mp4", "3gp", "amr", "awb", "amr"};
    public static final String[] audioSourceNames = new String[]{"def", "mic", "callout", "callin", "call"};
    /**
     * Position 0 is null, so getIntentCategory(0) returns null. getIntentCategory does no bounds
     * check, so valid indexes are 0 to 13.
     */
    private static String[] intentCategories = new String[]{null, "android.intent.category.DEFAULT", "android.intent.category.ALTERNATIVE",
            "android.intent.category.BROWSABLE", "android.intent.category.CAR_DOCK",
            "android.intent.category.DESK_DOCK", "android.intent.category.HOME", "android.intent.category.INFO",
            "android.intent.category.LAUNCHER", "android.intent.category.PREFERENCE",
            "android.intent.category.SELECTED_ALTERNATIVE", "android.intent.category.TAB",
            "android.intent.category.TEST", "com.google.intent.category.CARDBOARD"};
    /**
     * One-shot flags for markUnavailable. Once a flag is set, the probe for 332, 101 or 511 never
     * runs again in this process, whatever it found. refreshAvailability does not clear them.
     */
    private static boolean gpsChecked = false;
    private static boolean cameraChecked = false;
    private static boolean torchChecked = false;

    /**
     * Accepts only 0 to 3: 0 gives 1, 1 gives 2, 2 gives 0 and 3 gives 8. Any other input throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int lookupIndex(int code) {
        return indexMap[code];
    }

    /**
     * Lists the codes that answer false. Every other int answers true, including plugin codes and
     * codes with no row at all.
     */
    public static boolean isValueAction(int code) {
        switch(code) {
            case 15:
            case 16:
            case 18:
            case 41:
            case 42:
            case 53:
            case 59:
            case 90:
            case 95:
            case 97:
            case 112:
            case 116:
            case 118:
            case 123:
            case 124:
            case 129:
            case 131:
            case 150:
            case 151:
            case 153:
            case 333:
            case 400:
            case 404:
            case 405:
            case 406:
            case 408:
            case 409:
            case 410:
            case 417:
            case 544:
            case 546:
            case 664:
            case 665:
            case 701:
            case 702:
            case 703:
            case 731:
            case 732:
            case 733:
            case 734:
            case 775:
            case 776:
            case 877:
            case 915:
            case 941:
                return false;

            default:
                return true;
        }
    }

    /**
     * True only for 37 and 39, the rows named if and for. Rows 38 and 40 reuse those names but do
     * not count as block starts here.
     */
    public static boolean isBlockStart(int code) {
        return code == 39 || code == 37;
    }

    /**
     * Equivalent to asking whether getPopupIndex finds a popup option for the code.
     */
    public static boolean hasPopupType(int code) {
        return getPopupIndex(code) != -1;
    }

    /**
     * The five scene-level codes of group 102: create, show, hide, destroy and test scene. All
     * other group 102 codes count as element actions.
     */
    public static boolean isSceneAction(int code) { return code == 48 || code == 47 || code == 49 || code == 46 || code == 194; }

    /**
     * Reads the group through getActionSpec. For a code under 1000 with no row, getActionSpec
     * returns null and this call throws NullPointerException instead of returning false.
     */
    public static boolean isSceneElementAction(int code) {
        return getCodeGroup(code) == 102 && !isSceneAction(code);
    }

    /**
     * Returns the option index that holds the popup layout choice for each popup-style action, or
     * -1. It lists the same code/option pairs as getTitleForGroup, createLayout and
     * createOptionView. For example, 551 gives 2, and getTitleForGroup(551, 2) returns Menu. A
     * change here has to be matched in those methods.
     */
    public static int getPopupIndex(int code) {
        switch(code) {
            case 15:
            case 552:
                return 6;

            case 436:
                return 4;

            case 550:
                return 3;

            case 551:
                return 2;

            case 595:
                return 5;

            case 941:
                return 1;
        }

        return -1;
    }

    /**
     * Only the three array codes 355, 356 and 357; array_process (369) is not included.
     */
    public static boolean isArrayAction(int code) {
        switch(code) {
            case 355:
            case 356:
            case 357:
                return true;
        }

        return false;
    }

    /**
     * The four notification rows: 523, 525, 536 and 538. cancel_notification (779) answers false.
     */
    public static boolean isNotificationAction(int code) {
        switch(code) {
            case 523:
            case 525:
            case 536:
            case 538:
                return true;
        }

        return false;
    }

    /**
     * True for 11, 12 and 13 only. None of these has a row in actionSpecs, so getActionSpec
     * returns null for them.
     */
    public static boolean isLegacyCode(int code) {
        return code >= 11 && code <= 13;
    }

    /**
     * Returns the row index of a built-in code, or -1. Callers that index actionSpecs or
     * actionNames have to check for -1 first.
     */
    private static int indexOfCode(int code) {
        return specIndexByCode != null && specIndexByCode.containsKey(code) ?
                   ((Integer)specIndexByCode.get(code)).intValue() : -1;
    }

    /**
     * Fixed mapping: 0 becomes 3, 1 becomes 2 and 3 becomes 4. Every other value, including 2 and
     * negatives, becomes 1.
     */
    public static int mapPermissionType(int t) {
        return (t != 0) ?
                ((t == 1) ? 2 : (t == 3) ? 4 : 1) :
                3;
    }

    /**
     * Delegates to the row's spec. A code under 1000 without a row throws NullPointerException,
     * because getActionSpec returns null.
     */
    public static int getOptionKind(int code, int option) {
        return getActionSpec(code).getOptionKind(option);
    }

    /**
     * groupIndex is a position in groupCodes, so its meaning changes after initGroups reorders the
     * groups. For group 100 the index counts into ConditionRegistry's action entries. For any
     * other group it counts into that group's code list; for example, index 0 returns the group's
     * first code after sorting.
     */
    public static int getActionCode(int groupIndex, int index, int depth) {
        int groupCode = (Integer) groupCodes.get(groupIndex);
        return (groupCode == 100) ?
                    ConditionRegistry.getCodeAt(ConditionType.Action, index) : ((Integer) ((List) actionsByGroup.get(groupCode)).get(index)).intValue();
    }

    /**
     * Every case starts from the same default constant. CapWords is the only case that adds a flag
     * to it; the other cases replace it, and unlisted values keep it unchanged.
     */
    public static int toInputType (InputType it) {
        int type = 524289;
        switch (it) {
            case PassCode:
                type = 18;
                break;
            case CapWords:
                type |= android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;
            case CapLetters:
                type = 528385;
                break;
            case NumericDecimal:
                type = 12290;
                break;
            case NumericInteger:
                type = 4098;
                break;
            case Password:
                type = 524417;
                break;
            case PhoneNumber:
                type = android.text.InputType.TYPE_CLASS_PHONE;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Builds an alarm intent with the standard SET_ALARM extras. The message extra is left out
     * when the message is null or empty, and SKIP_UI is the inverse of confirm.
     * refreshAvailability builds one with 0, 0, null and false only to ask whether any activity
     * handles it.
     */
    public static Intent buildSetAlarmIntent(int hour, int minute, String message, boolean confirm) {
        Intent in = new Intent("android.intent.action.SET_ALARM");
        in.putExtra("android.intent.extra.alarm.HOUR", hour);
        in.putExtra("android.intent.extra.alarm.MINUTES", minute);
        if (!TextUtils.isEmpty(message))
            in.putExtra("android.intent.extra.alarm.MESSAGE", message);

        // if true, this value disables UI confirmation
        in.putExtra("android.intent.extra.alarm.SKIP_UI", !confirm);
        return in;
    }

    /**
     * Example: code 1234 gives Plugin1234. isPluginName tests for the same prefix.
     */
    public static String pluginName(long code) {
        return "Plugin" + code;
    }

    /**
     * Picks the group name an action runs under, or null when it needs none. Plugin codes use
     * pluginName(param), and popup actions use the fixed Scene Group names. Shell and JavaScript
     * actions use param to build a numbered name. A few codes share Proxy Group or another fixed
     * name.
     */
    public static String getActionLabel(Context context, TaskAction action, Bundle localVars, int param) {
       int code = action.getCode();

        String groupName;

        if (isPluginCode(code))
            groupName = pluginName(param);
        else {
            switch(code) {
                case 15:
                    groupName = getLockGroupName();
                    break;

                case 47:
                    // The scene name is argument 0 after variable resolution with localVars. When
                    // boolean argument 6 is set, sceneGroupName returns null, so the action gets
                    // no group.
                    groupName = sceneGroupName(ValueResolver.resolve(
                            context, action.getArg(0).getString(), localVars), action.getBoolArg(6).getBool());
                    break;

                case 101:
                case 134:
                case 810:
                    groupName = "Proxy Group";
                    break;

                // param numbers the shell group; for example, 3 gives Shell3.
                case 123:
                    groupName = getShellName(param);
                    break;

                case 129:
                case 131:
                    // A script that has dialogs runs under Proxy Group. Any other script gets a
                    // numbered JSI group; for example, param 2 gives JSI2. Reading the script
                    // needs context and localVars.
                    if (ScriptHelper.scriptHasDialogs(ScriptHelper.getScriptFromAction(context, action, localVars))) {
                        groupName = "Proxy Group";
                        break;
                    }
                    Log.info("ActionSpecs", "non-proxy");
                    groupName = getJsiName(param);
                    break;

                case 436:
                    groupName = getEnterKeyGroupName();
                    break;

                case 550:
                    groupName = getPopupGroupName();
                    break;

                case 551:
                    groupName = getSceneGroupMenu();
                    break;

                case 552:
                    groupName = getPopupTaskGroupName();
                    break;

                case 559:
                case 699:
                    groupName = "Speech Group";
                    break;

                case 595:
                    groupName = getVariableQueryGroupName();
                    break;

                case 902:
                    groupName = "Fix Group";
                    break;

                case 903:
                    groupName = "Voice Group";
                    break;

                case 941:
                    groupName = getHtmlPopupGroupName();
                    break;

                default:
                    groupName = null;
                    break;
            }
        }

        return groupName;
    }

    /**
     * code is a group code here, not an action code; appendActionXml passes getCodeGroup's result.
     * A group missing from groupTitleIds throws NullPointerException when the null lookup is
     * unboxed.
     */
    public static String getActionTitle(Resources res, int code) {
        return ResourceUtil.getString(res, ((Integer) groupTitleIds.get(Integer.valueOf(code))).intValue());
    }

    /**
     * The label resource id comes from the row's spec for that option index.
     */
    public static String getOptionLabel(Resources res, int code, int option) {
        return ResourceUtil.getString(res, getActionSpec(code).getOptionLabelResId(option));
    }

    /**
     * Example: title Home with error false gives Scene Group Home; error true gives null.
     */
    public static String sceneGroupName(String title, boolean error) {
        return !error ? "Scene Group " + title : null;
    }

    /**
     * Returns the map field itself, not a copy, so any change a caller makes is seen by
     * refreshAvailability.
     */
    public static final Map getSettingActions() {
        return settingActionByCode;
    }

    /**
     * Builds option views only for the popup option of each popup code, the same pairs as
     * getPopupIndex; any other pair gives null. Code 595 reuses the enterKeyOptions builder of
     * 436. A built view's label is prefixed with the action name, which needs actionNames to be
     * filled.
     */
    public static LayoutOptions createOptionView(Resources res, int code, int option, ScreenLayout parent) {

        LayoutOptions l = null;

        switch(code) {
            case 15:
                if (option == 6)
                    l = LayoutFactory.lockOptions(res, parent);
                break;

            case 436:
                if (option == 4)
                    l = LayoutFactory.enterKeyOptions(res, parent);
                break;

            case 550:
                if (option == 3)
                    l = LayoutFactory.popupOptions(res, parent);
                break;

            case 551:
                if (option == 2)
                    l = LayoutFactory.menuOptions(res, parent);
                break;

            case 552:
                if (option == 6)
                    l = LayoutFactory.taskButtonOptions(res, parent);
                break;

            case 595:
                if (option == 5)
                    l = LayoutFactory.enterKeyOptions(res, parent);
                break;

            case 941:
                if (option == 1)
                    l = LayoutFactory.htmlPopupOptions(res, parent);
                break;

            default:
                break;
        }

        if (l != null)
            l.label = SystemUtil.prefixLabels(getActionName(code), l.label);

        return l;
    }

    /**
     * Builds the default layout for the same code/option pairs as getPopupIndex, or returns null.
     * The menu for 551 uses Standard style with -1, while createLayoutByName builds the menu-named
     * layout as an IconGrid with 3.
     */
    public static ScreenLayout createLayout(Context context, int code, int option) {

        ScreenLayout l = null;

        switch(code) {
            case 15:
                if (option == 6)
                    l = LayoutFactory.lockLayout(context);
                break;

            case 436:
                if (option == 4)
                    l = LayoutFactory.enterKeyLayout(context);
                break;

            case 550:
                if (option == 3)
                    l = LayoutFactory.popupLayout(context);
                break;

            case 551:
                if (option == 2)
                    l = LayoutFactory.menuLayout(context, LayoutStyle.Standard, -1);
                break;

            case 552:
                if (option == 6)
                    l = LayoutFactory.taskButtonsLayout(context);
                break;

            case 595:
                if (option == 5)
                    l = LayoutFactory.textEditLayout(context, true);
                break;

            case 941:
                if (option == 1)
                    l = LayoutFactory.htmlPopupLayout();
                break;

            default:
                break;
        }

        return l;
    }

    /**
     * Rebuilds a layout from its stored name. An unknown name gives null, and a null name throws
     * NullPointerException. The popupLayoutName name gives a Standard-style menu, whereas the
     * literal Popup gives the popup layout.
     */
    public static ScreenLayout createLayoutByName(Context context, String name) {

        ScreenLayout sl = null;

        if (name.equals(LayoutFactory.menuLayoutName()))
            sl = LayoutFactory.menuLayout(context, LayoutStyle.IconGrid, 3);
        else if (name.equals(LayoutFactory.popupLayoutName()))
            sl = LayoutFactory.menuLayout(context, LayoutStyle.Standard, -1);
        else if (name.equals("Lock"))
            sl = LayoutFactory.lockLayout(context);
        else if (name.equals("Popup"))
            sl = LayoutFactory.popupLayout(context);
        else if (name.equals("HTML Popup"))
            sl = LayoutFactory.htmlPopupLayout();
        else if (name.equals("Popup Task Buttons"))
            sl = LayoutFactory.taskButtonsLayout(context);
        else if (name.equals("Variable Query"))
            sl = LayoutFactory.textEditLayout(context, true);
        else if (name.equals("Enter Key"))
            sl = LayoutFactory.enterKeyLayout(context);

        return sl;
    }

    /**
     * Must run before actionNames is read anywhere. Index i holds the title of actionSpecs[i], so
     * the array shares specIndexByCode's indexes.
     */
    public static void initActionNames(Context context) {
        actionNames = new String[actionSpecs.length];
        for (int i=0; i<actionSpecs.length; i++)
            actionNames[i] = ResourceUtil.getString(context, actionSpecs[i].getTitleResId());

        // On large screens, the name for code 312 is replaced with a different string resource.
        if (SystemUtil.isLargeScreen()) {
            int index = indexOfCode(312);
            actionNames[index] = ResourceUtil.getString(context, 1649);
        }
    }

    // can be called repeatedly, only codes not yet marked unavailable are tested
    public static synchronized void markUnavailable(Context context, int code) {
        // Nothing happens before refreshAvailability creates the set, or for a code already in it.
        // Most branches probe on every call until the code is found unsupported. Codes 511, 332
        // and 101 probe once per process through their checked flags, whatever the result.
        if (unavailableCodes != null && !unavailableCodes.contains(code)) {
            if (code == 114) {
                if (!RadioUtil.isUsbTetherSupported(context))
                    unavailableCodes.add(114);
            }
            else if (code == 113) {
                if (!RadioUtil.isWifiTetherSupported(context))
                    unavailableCodes.add(113);
            }
            else if (code == 439) {
                if (!WimaxUtil.isWimaxSupported(context))
                    unavailableCodes.add(439);
            }
            else if (code == 433) {
                if (!RadioUtil.isMobileDataSupported())
                    unavailableCodes.add(433);
            }
            else if (code == 512) {
                if (!StatusBarUtil.isStatusBarSupported(context))
                    unavailableCodes.add(512);
            }
            else if (code == 511) {
                // torchChecked is set even when the permission check passes, so a later call never
                // repeats this probe.
                if (!torchChecked) {
                    if (!CameraUtil.hasTorchPermission(context))
                        unavailableCodes.add(511);
                    torchChecked = true;
                }
            }
            else if (code == 332) {
                // testGps sleeps about a second and sends two broadcasts; gpsChecked limits it to
                // one run per process.
                if (!gpsChecked) {
                    if (!testGps(context))
                        unavailableCodes.add(332);
                    gpsChecked = true;
                }
            }
            else if (code == 101 && !cameraChecked) {
                if (!CameraUtil.supportsTorch())
                    unavailableCodes.add(101);
                cameraChecked = true;
            }
            // else, code not of interest
        }
    }

    /**
     * Passes the current actionNames array to StateSpecLoader, so it is null if initActionNames
     * has not run. ConditionRegistry then adds plugin actions to the same result list, after the
     * built-in ones.
     */
    public static void addActions(
            Context context,
            StateContext callback, boolean debug, List result) {

        StateSpecLoader.load(
                context,
                callback,
                FeatureType.FeatureAction,
                actionNames,
                "ah",
                actionSpecs,
                debug,
                result);
        ConditionRegistry.register(context, callback, ConditionType.Action,
                FeatureType.FeatureActionPlugin, result);
    }

    /**
     * Copies an action's arguments into a popup layout before display. The branch comes from
     * getTitleForGroup with the action's popup option. A code without a popup option gives a null
     * title, and the first equals call throws. isAppScene is true when the layout is the one named
     * after that title, which lets setTitleAndFooter reshape it.
     */
    public static void fillPopup(
            Context context,
            TaskContext pluginResolver,
            ScreenLayout l,
            TaskAction action,
            int maxTimeout,
            Bundle localVars) {

        String title = getTitleForGroup(action.getCode(), getPopupIndex(action.getCode()));
        boolean isAppScene = l.getName().equals(title);

        // For the menu-named layout the item count goes to the title, and for the popup-named
        // layout to the item list. Any other layout gets the list count when its menu screen has
        // both Index and Label elements, and the title count otherwise.
        if (title.equals("Menu")) {
            String menuTitle = ExecuteService.getArgString(context, 0, action, localVars);
            String status = ExecuteService.getArgString(context, 1, action, localVars);

            List items = action.getList();

            MenuElement menu = (MenuElement)l.getElement("Menu");

            boolean setCount = false;
            boolean scroller = false;
            if (l.getName().equals(LayoutFactory.popupLayoutName()))
                scroller = true;
            else if (!l.getName().equals(LayoutFactory.menuLayoutName())) {
                ScreenLayout ll = menu.getMenuScreen();
                if (ll.hasElement("Index") && ll.hasElement("Label")) // simple menu layout
                    scroller = true;
                else
                    setCount = true;
            }
            else
                setCount = true;

            // Unlike the other branches, the menu always passes true for isAppScene.
            setTitleAndFooter(l, true, menuTitle, menu);

            // With no stored list, the menu's own items are adopted and saved back into the
            // action. Otherwise the action's items replace the menu's, so the action's list wins.
            if (items == null) {
                items = menu.getItems();
                action.setList(items);
            }
            else
                menu.setItems(items);

            if (setCount)
                LayoutFactory.setTitleCount(l, items.size());
            else if (scroller)
                LayoutFactory.setItemCount(l, items.size());

            l.setStatus(status);

            // Both orientations are refreshed so that the new items and counts reach the landscape
            // and portrait geometry.
            l.refreshOrientation(Orientation.Land);
            l.refreshOrientation(Orientation.Port);
        }
        else if (title.equals("Popup")) {
            // Arguments 0, 1 and 2 are the title, the body text and the status, each resolved
            // against localVars.
            String ltitle = ExecuteService.getArgString(context, 0, action, localVars);
            String text1 = ExecuteService.getArgString(context, 1, action, localVars);
            String status = ExecuteService.getArgString(context, 2, action, localVars);

            LayoutElement le = l.getElement("Text1");
            setTitleAndFooter(l, isAppScene, ltitle, le);

            l.setText("Text1", text1);

            l.setStatus(status);
        }
        else if (title.equals("HTML Popup")) {
            // Argument 0 is the page source, which is loaded directly and at once.
            String source = ExecuteService.getArgString(context, 0, action, localVars);

            WebElement we = (WebElement)l.getElement("Web1");

            LayoutElement le = l.getElement("Title");
            LayoutElement leFooter = l.getElement("Footer");

            // When both Title and Footer exist, the web area is fitted between them in each of the
            // first two orientations. Example: a title bottom of 60 and a footer top of 400 give
            // web y 60 and height 340.
            if (leFooter != null && le != null) { // adjust web area
                for(int oi=0; oi<2; oi++) {
                    Orientation o = Orientation.values()[oi];
                    we.setY(o, le.getBottom(o));
                    we.setHeight(o, leFooter.getY(o) - we.getY(o));
                }
            }

            we.setMode(WebMode.Direct);
            we.setSource(source);
            we.setImmediate(true);
        }
        else if (title.equals("Lock")) {
            // Arguments: 0 is the title, 2 shows the cancel button, 4 hides the title and 5 is the
            // status.
            String ltitle = ExecuteService.getArgString(context, 0, action, localVars);
            boolean button = action.getBoolArg(2).getBool();
            boolean noTitle = action.getBoolArg(4).getBool();

            l.setStatus(ExecuteService.getArgString(context, 5, action, localVars));

            LayoutElement le = l.getElement("CancelButton");
            if (le != null)
                le.setVisible(button);
            if (noTitle) {
                le = l.getElement("Title");
                if (le != null)
                    le.setVisible(false);
            }

            boolean isTitle;

            TitleElement te = (TitleElement)l.getElement("Title");

            // The title text also controls visibility: an empty title hides the element even when
            // argument 4 was false.
            if (te != null) {
                if (TextUtils.isEmpty(ltitle)) {
                    te.setVisible(false);
                    isTitle = false;
                }
                else {
                    te.setText(ltitle);
                    isTitle = true;
                }
            }
            else
                isTitle = false;

            // header
            le = l.getElement("Header");
            // The header can only be hidden here. One that is already hidden stays hidden, and a
            // visible one follows whether a title was set.
            if (le != null && le.isVisible())
                le.setVisible(isTitle);
        }
        else if (title.equals("Variable Query")) {
            String atitle = ExecuteService.getArgString(context, 0, action, localVars);
            // Argument 2 is an ordinal into InputType.values(), so stored numbers depend on the
            // enum's declaration order and must fall within its range.
            InputType type = InputType.values()[action.getNumArg(2).getInt()];
            String text = ExecuteService.getArgString(context, 3, action, localVars);
            String statusLabel = ExecuteService.getArgString(context, 4, action, localVars);

            EditElement le = (EditElement)l.getElement("TextEdit1");

            if (le != null) {
                setTitleAndFooter(l, isAppScene, atitle, le);

                le.setInputType(type);

                if (text.length() > 0) {    // override module setting
                    le.setText(text);
                    le.markTextSet();
                }
            }

            l.setStatus(statusLabel);
        }
        else if (title.equals("Enter Key")) {

            // Arguments: 0 is the title, 2 sets the layout variable %bpar to 1 when true, and 3 is
            // the footer status.
            String atitle = ExecuteService.getArgString(context, 0, action, localVars);
            ExecuteService.getArgString(context, 1, action, localVars);
            boolean addPar = action.getBoolArg(2).getBool();

            String footerLabel = ExecuteService.getArgString(context, 3, action, localVars);

            setTitleAndFooter(l, isAppScene, atitle, (EditElement)l.getElement("TextEdit1"));

            if (addPar)
                l.setVariable("%bpar", "1");

            l.setStatus(footerLabel);
        }
        else if (title.equals("Popup Task Buttons")) {
            // Argument 0 goes to Text1, 1 is the click mode, 2 to 4 are task names and 5 is the
            // status.
            String title1 = ExecuteService.getArgString(context, 0, action, localVars);
            int clickMode = action.getNumArg(1).getInt();
            String s0 = ExecuteService.getArgString(context, 2, action, localVars);
            String s1 = ExecuteService.getArgString(context, 3, action, localVars);
            String s2 = ExecuteService.getArgString(context, 4, action, localVars);
            String status = ExecuteService.getArgString(context, 5, action, localVars);

            l.setText("Text1", title1);

            // labels and actions (in correct order)
            List<String> taskNames = new ArrayList<String>();
            // Empty names are skipped, so the remaining names are packed from the left. With s0
            // empty and s1 and s2 set, s1 takes the first shown button.
            if (s0.length() > 0)
                taskNames.add(s0);
            if (s1.length() > 0)
                taskNames.add(s1);
            if (s2.length() > 0)
                taskNames.add(s2);

            ButtonElement[] buttons = {
                (ButtonElement)l.getElement("Button1"),
                (ButtonElement)l.getElement("Button2"),
                (ButtonElement)l.getElement("Button3")};

            // If any of the three buttons is missing, the method returns here. At that point Text1
            // has been set, but no button and not the status have changed.
            for (ButtonElement button : buttons) {
                if (button == null)
                    return;
            }

            // update buttons with correct text and make others invisible
            boolean[] buttonsToShow = new boolean[3];
            // One name shows a widened button 0. Two names show buttons 0 and 2, split around
            // button 1's midpoint. Three names show all buttons, and zero names show none.
            switch (taskNames.size()) {
                case 1:
                    buttonsToShow[0] = true;
                    // Example: a button 2 width of 300 and a button 0 x of 10 give a button 0
                    // width of 290.
                    buttons[0].setWidth(buttons[2].getWidth() - buttons[0].getX());
                    break;

                case 2: {
                    // Example: margin 10 and button 1 at x 120 with content width 80 give halfWay
                    // 160. Button 0's width becomes 140, button 2 moves to x 170 and, in a
                    // 340-wide layout, gets width 160.
                    int margin = buttons[0].getX();
                    int halfWay = buttons[1].getX() + buttons[1].getContentWidth() / 2;
                    buttonsToShow[0] = true;
                    buttons[0].setWidth(halfWay - margin * 2);
                    buttonsToShow[2] = true;
                    buttons[2].setX(halfWay + margin);
                    buttons[2].setWidth(l.getWidth() - buttons[2].getX() - margin);
                    break;
                }

                case 3:
                    Arrays.fill(buttonsToShow, true);
                    break;

                default:
                    break;
            }

            // taskIndex advances only on shown buttons, so with two names button 0 gets the first
            // name and button 2 the second.
            int taskIndex = 0;
            boolean useIcon, useAction;

            for (int i = 0; i < buttonsToShow.length; i++) {
                if (buttonsToShow[i]) {
                    String taskName = taskNames.get(taskIndex++);

                    // task may have been removed
                    if (pluginResolver.hasTask(taskName)) {
                        // Click mode 0 shows the icon and clears the action. Mode 1 keeps the
                        // action without an icon, and mode 2 keeps both and aligns the text left.
                        // Any value above 2 acts like 1.
                        useIcon = clickMode == 0 || clickMode == 2;
                        useAction = clickMode > 0;

                        if (useIcon) {
                            IconRef icon = pluginResolver.getTaskIcon(taskName);
                            if (icon != null)
                                buttons[i].setIcon(7, icon);
                        }

                        buttons[i].setText(taskName);

                        if (!useAction)
                            buttons[i].clearAction();

                        if (useIcon && useAction)
                            buttons[i].setAlignment(TextAlignment.Left);
                    }
                }
                // Every button's visibility is set, including shown buttons whose task no longer
                // exists; those keep their existing text, icon and action.
                buttons[i].setVisible(buttonsToShow[i]);
            }

            l.setStatus(status);
        }
    }

    /**
     * Rebuilds the availability set from nothing when it does not exist or checkAgain is true;
     * otherwise it returns at once. The new set replaces the old one, so codes that
     * markUnavailable added earlier are gone until probed again. The checks cover intent
     * resolution, hardware and system services, SDK level, root and installed packages. A code can
     * be added by several checks.
     */
    public static synchronized void refreshAvailability(Context context, boolean checkAgain) {
        if (unavailableCodes == null || checkAgain) {
            unavailableCodes = new HashSet();

            int sdk = SystemUtil.getSdkVersion();

            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                for (Map.Entry setting : (Set<Map.Entry>) settingActionByCode.entrySet()) {
                    int code = (Integer) setting.getKey();

                    // Codes 251 and 257 hold class names, so they are resolved as explicit
                    // components in the settings package. The rest use their value as the Intent
                    // action.
                    Intent intent =
                            (code != 251 && code != 257) ?
                                    new Intent((String) setting.getValue(), null) :
                                    settingsIntent((String) setting.getValue());

                    // A code is unavailable when no activity answers its intent.
                    if (SystemUtil.isNullOrEmpty(pm.queryIntentActivities(intent, 0)))
                        unavailableCodes.add(setting.getKey());
                }

                // These probes ask whether any receiver or activity handles a given intent, and
                // mark the matching code when none does.
                if (SystemUtil.isNullOrEmpty(pm.queryBroadcastReceivers(new Intent("com.android.internal.telephony.MODIFY_NETWORK_MODE"), 0)))
                    unavailableCodes.add(735);

                if (SystemUtil.isNullOrEmpty(pm.queryBroadcastReceivers(SystemUtil.makeTestIntent(), 0)))
                    unavailableCodes.add(459);

                if (SystemUtil.isNullOrEmpty(pm.queryIntentActivities(buildSetAlarmIntent(0, 0, null, false), 0)))
                    unavailableCodes.add(566);

                if (SystemUtil.isNullOrEmpty(pm.queryIntentActivities(new Intent("android.intent.action.SET_TIMER"), 0)))
                    unavailableCodes.add(543);

                if (SystemUtil.isNullOrEmpty(pm.queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0)))
                    unavailableCodes.add(903);

                if (SystemUtil.isNullOrEmpty(pm.queryIntentActivities(new Intent("com.google.code.apndroid.intent.action.CHANGE_REQUEST"), 0)))
                    unavailableCodes.add(450);

                // When one particular package is absent, every code of group 125 is marked.
                if (!PackageUtil.isInstalled(pm, "net.ixletro.android.zoom"))
                    for (Integer code : (List<Integer>) actionsByGroup.get(125))
                        unavailableCodes.add(code);

                // Runs only when a PackageManager was obtained. It also updates the codes of
                // actions that rely on third-party packages.
                checkAppsInstalled(pm);
            }

            if (!BluetoothUtil.isAvailable(context)) {
                unavailableCodes.add(294);
                unavailableCodes.add(296);
            }

            if (!Capability.hasQuickSettings()) {
                unavailableCodes.add(157);
                unavailableCodes.add(158);
            }

            // Exactly one of 731 and 312 is always unavailable: SDK 20 or higher marks 731, and
            // lower versions mark 312.
            if (sdk >= 20) {
                unavailableCodes.add(731);
            } else {
                unavailableCodes.add(312);
            }

            if (USBHandler.getDevice(context) == null) {
                unavailableCodes.add(156);
            }

            if (sdk < 19) {
                unavailableCodes.add(252);
            }

            // From SDK 17, every code from getWirelessCodes is marked.
            if (sdk >= 17) {
                for (int code : getWirelessCodes()) {
                    unavailableCodes.add(code);
                }
            }

            if (sdk >= 16) {
                unavailableCodes.add(258);
            }

            // markUnavailable's own probe can also mark code 101 later.
            if (Camera.getNumberOfCameras() <= 0)
                unavailableCodes.add(101);

            // Codes 22, 151 and 806 are marked unconditionally.
            unavailableCodes.add(22);

            if (!CameraUtil.hasCamera() || !CameraUtil.hasFlash(context))
                unavailableCodes.add(511);

            // A missing location service marks both 902 and 332.
            if (ServiceUtil.getService(context, "location", "ActionSpecs", "initUnavail") == null) {
                unavailableCodes.add(902);
                unavailableCodes.add(332);
            }
            AudioManager am = (AudioManager)ServiceUtil.getService(context, "audio", "ActionSpecs", "initUnavail");
            // Without the audio service, every stream code is marked. Otherwise each stream is
            // probed, and a rejected stream marks only its own code.
            for (Integer code : (Set<Integer>) streamByCode.keySet()) {
                if (am == null) {
                    unavailableCodes.add(code);
                    continue;
                }
                try {
                    am.getStreamVolume((Integer) streamByCode.get(code));
                } catch (IllegalArgumentException e) {
                    unavailableCodes.add(code);
                }
            }

            unavailableCodes.add(151);

            if (!SystemUtil.hasVibrator(context)) {
                unavailableCodes.add(61);
                unavailableCodes.add(62);
                unavailableCodes.add(258);
                unavailableCodes.add(536);
            }

            // Without root, the input codes and some system codes are marked. Codes 915 and 59
            // also have their own checks below, and the set keeps each code only once.
            if (!RootUtil.isRooted(context)) {
                Log.info("ActionSpecs", "no root");
                unavailableCodes.add(701);
                unavailableCodes.add(703);
                unavailableCodes.add(702);
                unavailableCodes.add(915);
                unavailableCodes.add(59);
                unavailableCodes.add(124);
            }

            if (!LightUtil.isLightSupported(context))
                unavailableCodes.add(999);

            if (!CpuUtil.isSetCpuSupported())
                unavailableCodes.add(915);

            if (!PowerUtil.hasReboot("reboot"))
                unavailableCodes.add(59);

            SystemUtil.reset();

            // No default SmsManager marks both SMS-sending codes.
            if (SmsManager.getDefault() == null) {
                unavailableCodes.add(42);
                unavailableCodes.add(41);
            }

            ITelephony telephony = TelephonyUtil.getTelephony(context);

            if (telephony == null) {
                unavailableCodes.add(733);
                unavailableCodes.add(734);
            }

            if (!RootUtil.hasPhoneService(context)) {
                unavailableCodes.add(734);
            }

            // Code 732 is marked on SDK 23 or higher. It is also marked when there is no telephony
            // interface, no telephony radio and no phone service.
            if (sdk >= 23 || (telephony == null && !RadioUtil.hasTelephonyRadio() && !RootUtil.hasPhoneService(context))) {
                unavailableCodes.add(732);
            }

            unavailableCodes.add(806);
        }
    }

    /**
     * Adds or removes codes for actions that need third-party packages, so repeated calls keep the
     * set current as packages are installed and removed. unavailableCodes must already exist;
     * refreshAvailability calls this method after rebuilding it.
     */
    public static void checkAppsInstalled(PackageManager pm) {
        if (!(PackageUtil.isInstalled(pm, "com.teslacoilsw.flashlight") || PackageUtil.isInstalled(pm, "com.teslacoilsw.flashlightDonate")))
            unavailableCodes.add(444);
        else
            unavailableCodes.remove(444);

        if (!(PackageUtil.isInstalled(pm, "com.latedroid.juicedefender") || PackageUtil.isInstalled(pm, "com.latedroid.juicedefender.beta"))) {
            unavailableCodes.add(456);
            unavailableCodes.add(395);
        }
        else {
            unavailableCodes.remove(395);
            unavailableCodes.remove(456);
        }

        // Code 911 needs any of three packages installed at version 75 or later.
        if (!(PackageUtil.isInstalledMinVersion(pm, "com.mobitobi.android.gentlealarm", 75) ||
              PackageUtil.isInstalledMinVersion(pm, "com.mobitobi.android.gentlealarmbeta", 75) ||
              PackageUtil.isInstalledMinVersion(pm, "com.mobitobi.android.gentlealarmtrial", 75))) {
            unavailableCodes.add(911);
        }
        else
            unavailableCodes.remove(911);

        // Parallel to actionCodes below: package i decides the code at position i, so both arrays
        // must keep the same order and length.
        String packageNames[] = {
                "com.teslacoilsw.widgetlocker",
                "com.lslk.sleepbot",
                "org.damazio.notifier",
                "mobi.beyondpod",
                "ocs.android.pro",
                "com.timsu.astrid",
                "com.grazerss",
                "com.zegoggles.smssync",
                "com.lakeridge.DueToday",
                "com.dailyroads.v"
        };

        // Example: if packageNames[0] is not installed, 458 is added; if it is installed, 458 is
        // removed.
        int actionCodes[] = {458, 442, 558, 555, 643, 371, 556, 553, 599, 568};

        for (int i = 0; i < packageNames.length; i++) {
            if (!PackageUtil.isInstalled(pm, packageNames[i])) {
                unavailableCodes.add(actionCodes[i]);
            } else {
                unavailableCodes.remove(actionCodes[i]);
            }
        }

    }

    /**
     * Writes one action element per entry in codeOrder, in table order. Actions with no arguments
     * get a self-closing tag.
     */
    public static void appendActionXml(Resources res, boolean xmlOnly, StringBuilder sb) {
        String typeName;
        boolean isRequired;
        String[] values;
        String argType;

        for (Integer code : (List<Integer>)codeOrder) {
            int actionCode = code;

            // The argument count and the group come from the row's spec. Every code in codeOrder
            // has a row, so these lookups succeed.
            int argCount = getActionSpec(actionCode).getArgCount();
            int group = getCodeGroup(actionCode);
            // The group title is written with the open tag, through getActionTitle and the group
            // code.
            EventSpecs.writeEventOpenTag(sb, "action", actionCode, getActionName(actionCode), argCount, getActionTitle(res, group));

            if (argCount > 0) {
                sb.append(">");

                for (int i = 0; i < argCount; i++) {
                    int oType = getOptionTypeCode(actionCode, i);
                    typeName = StateCodec.getTypeName(oType);

                    values = null;
                    // Arguments of type code 0 are written as option when getOptionValues, called
                    // with no action, returns a list, and as valueOrVariable otherwise. Other
                    // types use their type name.
                    if (oType == 0) {
                        values = getOptionValues(res, actionCode, i, null);
                        argType = (values != null) ? "option" : "valueOrVariable";
                    }
                    else
                        argType = typeName;

                    String label = getOptionLabel(res, actionCode, i);
                    int argKind = getOptionTypeCode(actionCode, i);
                    // isRequired is true for a kind-1 or kind-4 argument whose option spec has no
                    // flag according to StateCodec.hasFlag, and false for every other kind.
                    isRequired = ((argKind == 1) && !isOptionRequired(actionCode, i)) || (argKind == 4 && !StateCodec.hasFlag(getOptionValue(actionCode, i)));
                    EventSpecs.writeArg(sb, i, label, typeName, argType, values, isRequired, getActionSpec(actionCode).getOptionFlag(i));
                }

                sb.append("\n</action>\n");
            }
            else
                sb.append("/>\n");
        }
    }

    // write entries for codes that are available
    public static void appendUnavailableXml(StringBuilder sb) {
        // Built-in codes come first, in table order, followed by every plugin code from
        // ConditionRegistry; only plugin entries carry their name. unavailableCodes must already
        // exist, because it is read without a null check.
        List codes = new ArrayList();
        codes.addAll(codeOrder);
        for (int i=0; i<ConditionRegistry.getCount(ConditionType.Action); i++)
            codes.add(Integer.valueOf(ConditionRegistry.getCodeAt(ConditionType.Action, i)));

        for (Integer action : (List<Integer>) codes) {
            if (!unavailableCodes.contains(action)) {
                int code = action;
                EventSpecs.writeOpenTag(sb, "action", code, isPluginCode(code) ? getActionName(code) : null);
                sb.append("/>\n");
            }
        }
    }

    /**
     * Sets the title text and shows or hides the header depending on whether the title is empty.
     * For an app scene with an empty title, it also gives the title's space to mainControl in both
     * orientations, using one of the two rules below.
     */
    private static void setTitleAndFooter(ScreenLayout l, boolean isAppScene, String title, LayoutElement mainControl) {

        LayoutElement titleElement = l.getElement("Title");
        LayoutElement header = l.getElement("Header");

        // Null and empty both count as no title, but an empty, non-null title is still written
        // into Title.
        boolean noTitle = TextUtils.isEmpty(title);

        // A header that is already hidden is never shown again here.
        if (header != null && header.isVisible())
            header.setVisible(!noTitle);

        if (titleElement != null) {
            if (title != null)
                l.setText("Title", title);

            if (isAppScene && mainControl != null && noTitle) {
                LayoutElement footerElement = l.getElement("Footer");
                // With a footer taller than 4 units converted by DisplayUtil.toPixels, the title
                // shrinks to the footer's height, or to half of it when the title is not taller.
                // mainControl moves up and grows by the difference. Example: title 60 and footer
                // 40 give 40 and a move of 20; title 40 and footer 60 give 30 and a move of 10.
                if (footerElement != null && footerElement.getCurrentHeight() > DisplayUtil.toPixels(4)) {
                    for (int orientationIndex = 0; orientationIndex < 2; orientationIndex++) {
                        Orientation o = Orientation.values()[orientationIndex];
                        int titleHeight = titleElement.getHeight(o);
                        int newHeight = footerElement.getHeight(o);
                        if (titleHeight <= newHeight)
                            newHeight /= 2;
                        int move = titleHeight - newHeight;
                        titleElement.setHeight(o, newHeight);
                        mainControl.setY(o, mainControl.getY(o) - move);
                        mainControl.setHeight(o, mainControl.getHeight(o) + move);
                    }
                } else {
                    // move up by half the title height
                    for (int orientationIndex = 0; orientationIndex < 2; orientationIndex++) {
                        // Otherwise mainControl moves up by half the title height, for example 25
                        // for a title 50 high. It also grows by the same amount unless it is a
                        // text edit.
                        Orientation o = Orientation.values()[orientationIndex];
                        int halfTitle = titleElement.getHeight(o) / 2;
                        mainControl.setY(o, mainControl.getY(o) - halfTitle);

                        // enlarge text element
                        if (mainControl.getType() != ElementType.TEXTEDIT)
                            mainControl.setHeight(o, halfTitle + mainControl.getHeight(o));
                    }
                }
            }
        }
    }

    /**
     * Compares against getOptionValueList, which holds two layout names for 551. For any other
     * code it holds one entry, which is null for pairs without a popup; the null check skips that
     * entry.
     */
    public static boolean containsOption(String value, int code, int option) {
        for (String v : getOptionValueList(code, option)) {
            if (v != null && v.equals(value))
                return true;
        }

        return false;
    }

    /**
     * True only when the first three numeric arguments are literals, not variables, equal to 59,
     * 59 and 23 in that order.
     */
    public static boolean isAllZeroTime(TaskAction action) {
        return !action.getNumArg(0).isVariable() &&
               !action.getNumArg(1).isVariable() &&
               !action.getNumArg(2).isVariable() &&
                action.getNumArg(0).getInt() == 59 &&
                action.getNumArg(1).getInt() == 59 &&
                action.getNumArg(2).getInt() == 23;
    }

    /**
     * True when the action has at least one argument and argument 0 is of kind 2.
     */
    public static boolean hasFirstOptionSet(TaskAction action, int index) {
        return action.argCount() > 0 && action.getArgKind(0) == 2;
    }


    /**
     * Spaces are removed and the text is split on commas. Each part is parsed as an Integer, so it
     * must fit in an int before it is widened. A value of zero or less is accepted only in the
     * first position. Example: 0, 200,300 gives [0, 200, 300]; 100,0 gives null; 100,x gives null.
     * A null input throws.
     */
    public static long[] parseLongList(String values) {
        values = values.replace(" ", "");
        String parts[] = values.split(",");
        long rates[] = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                rates[i] = new Integer(parts[i]);
                if (rates[i] <= 0) {
                    if (i > 0)
                        return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        return rates;
    }

    /**
     * Builds the choice list for one option. Each branch either returns a ready array at once or
     * sets actionOptions or a string-array resource id. The tail loads that resource when no array
     * was set and the id is not -1, and returns null when the id is -1. action is read only for
     * code 133 option 1.
     */
    public static String[] getOptionValues(Resources res, int code, int option, TaskAction action) {
        String[] actionOptions = null;
        int optionResourceId = 0;

        // Some lists come from other classes, such as the element types for code 69 option 1 and
        // the Java object options for 665 option 0.
        if (code == 69 && option == 1)
            return ResourceUtil.getStrings(res, LayoutElement.getAllTypeNames());
        else if (code == 665 && option == 0)
            return JavaObjectOptions.getOptions(res);
        else if (code == 156) {
            if (option == 0)
                actionOptions = MidiOptions.getDeviceNames(res);
            else if (option == 1)
                actionOptions = MidiOptions.getChannelNames(res);
            // MIDI options 0 and 1 use device and channel names; any other option of 156 gets
            // null.
            optionResourceId = -1;
        }
        else if (code == 369 && option == 1)
            return ResourceUtil.getStrings(res, textResourceIds);
        else if (code == 544 && option == 1)
            return TimerValues.getOptions(res);
        else if (code == 153) {
            if (option == 0)
                return ResourceUtil.getStrings(res, new int[] {893, 1371});
            else if (option == 1)
                return ResourceUtil.getStrings(res, new int[] {897});
            optionResourceId = -1;
        }
        else if (code == 815 && option == 0)
            return PackageUtil.getAppNames(res);
        else if (code == 185 && option == 0)
            return ResourceUtil.getStrings(res, new int[] { 129, 141, 536, 1394, 292, 26 });
        else if (code == 51 && option == 2)
            return TitleElement.getAlignmentNames(res);
        else if (code == 455) {
            if (option == 3)
                return audioFormatLabels;
            else if (option == 4)
                return videoFormatLabels;
            else if (option == 1)
                optionResourceId = 3;
            else
                optionResourceId = -1;
        }
        else if (code == 190) {
            if (option == 0)
                return ResourceUtil.getStrings(res, new int[] {773, 735});
            optionResourceId = -1;
        }
        else if (code == 191) {
            if (option == 0)
                return ResourceUtil.getStrings(res, new int[] {1219, 1923});
            else if (option == 1)
                return rotationAngles;
            optionResourceId = -1;
        }
        else if (code == 910 && option == 0)
            return ResourceUtil.getStrings(res, new int[] {1922, 1192, 664, 435, 473, 1778, 544});
        else if (code == 101) {
            if (option == 0)
                optionResourceId = 21;
            else if (option == 2)
                return ResourceUtil.getStrings(res, new int[] {1484, 437, 1058});
            else if (option == 6)
                return ResourceUtil.getStrings(res, sceneModeIds);
            else if (option == 8)
                return ResourceUtil.getStrings(res, antibandingIds);
            else if (option == 9)
                return ResourceUtil.getStrings(res, focusModeIds);
            else if (option == 7)
                return ResourceUtil.getStrings(res, cameraEffectIds);
            else
                optionResourceId = -1;
        }
        else if (code == 552 && option == 1)
            return ResourceUtil.getStrings(res, new int[]{1600, 1066, 1359});
        else if (code == 133 && option == 1) {
            // The list depends on the action's numeric argument 0: 22 gives PrefOptions and 14 to
            // 21 give yes/no options. Anything else, or no action at all, gives null. Example: 15
            // keeps settingOptions true and returns Settings.getYesNoOptions.
            boolean settingOptions = true;
            boolean prefOptions = false;

            if (action != null) {
                int prefCode = action.getNumArg(0).getInt();
                if (prefCode == 22) {
                    settingOptions = false;
                    prefOptions = true;
                }
                else if (prefCode < 14 || prefCode > 21)
                    settingOptions = false;
            }
            else
                settingOptions = false;

            if (settingOptions)
                return Settings.getYesNoOptions(res);
            else if (prefOptions)
                return PrefOptions.getOptions(res);
            else
                return null;
        } else if (code == 133 && option == 0)
            return ResourceUtil.getStrings(res,
                    new int[]{
                            SystemUtil.isTablet() ? 356 : 910,
                            1586,
                            1678,
                            647,
                            652,
                            1461,
                            494,
                            1977,
                            1943,
                            1706,
                            2008,
                            998,
                            1108,
                            393,
                            649,
                            1084,
                            1848,
                            814,
                            414,
                            239,
                            1172,
                            317,
                            1741
                    });
        else if (code == 135 && option == 0)
            optionResourceId = 1;
        else if (code == 820)
            optionResourceId = 89;
        else if (code == 53 && option == 2) {
            actionOptions = WebElement.getModeNames(res);
            optionResourceId = -1;
        } else if (code == 64 && option == 2) {
            actionOptions = MapElement.getModeNames(res);
            optionResourceId = -1;
        } else if (code == 989)
            optionResourceId = 28;
        else if (code == 443)
            optionResourceId = 36;
        else if (code == 735)
            optionResourceId = 23;
        else if (code == 310) {
            // On tablets, 310 offers two strings from resources 109 and 920; elsewhere it uses
            // string-array resource 79.
            if (SystemUtil.isTablet()) {
                actionOptions = new String[]{
                        ResourceUtil.getString(res, 109),
                        ResourceUtil.getString(res, 920)
                };
                optionResourceId = -1;
            }
            else
                optionResourceId = 79;
        } else if (code == 312) {
            actionOptions = InterruptModes.getModeNames(res);
            optionResourceId = -1;
        }
        else if (code == 877) {
            if (option == 9)
                optionResourceId = 6;
            else
                optionResourceId = 61;
        } else if (code == 525 && option == 4)
            optionResourceId = 46;
        else if (code == 159)
            optionResourceId = 27;
        else if (code == 444 && option == 0)
            optionResourceId = 27;
        else if ((code == 902 && option == 0) || (code == 901 && option == 0))
            actionOptions = null;
        else if (code == 555)
            optionResourceId = 38;
        else if (code == 555)
            optionResourceId = 38;
        else if (code == 568)
            optionResourceId = 10;
        else if (code == 701 && option == 0)
            optionResourceId = 30;
        else if (code == 703)
            optionResourceId = 15;
        else if ((code == 794 || code == 795) && option == 1)
            optionResourceId = 85;
        else if ((code == 57 || code == 58) && option == 2)
            optionResourceId = 85;
        else if (code == 643 && option == 0)
            optionResourceId = 54;
        else if (code == 643 && option == 1)
            optionResourceId = 32;
        else if (code == 371)
            optionResourceId = 52;
        else if (code == 490)
            optionResourceId = 2;
        else if (code == 442 && option == 0)
            optionResourceId = 66;
        else if (code == 124) {
            actionOptions = new String[]{"/system"};
            optionResourceId = -1;
        }
        else if (code == 915) {
            // One entry per CPU, named by its index: 4 CPUs give 0, 1, 2 and 3. Other options of
            // 915 get null.
            if (option == 0) {
                int cpuCount = CpuUtil.getCpuCount();
                actionOptions = new String[cpuCount];
                for (int i = 0; i < cpuCount; i++)
                    actionOptions[i] = String.valueOf(i);
            }
            optionResourceId = -1;
        }
        else if (code == 458)
            optionResourceId = 58;
        else if (code == 903 && option == 1)
            optionResourceId = 62;
        else if (code == 59)
            optionResourceId = 25;
        else if (code == 456)
            optionResourceId = 90;
        else if (code == 556)
            optionResourceId = 47;
        else if (code == 599)
            optionResourceId = 24;
        else if ((code == 559 && option == 2) || (code == 445 && option == 3) || (code == 171 && option == 3)
                || (code == 172 && option == 4))
            optionResourceId = 68;
        else if (code == 47 && option == 1) {
            actionOptions = ScreenLayout.getSceneNames(res);
            optionResourceId = -1;
        }
        else if (code == 47 && option == 4) {
            actionOptions = ScreenLayout.getSceneElementNames(res);
            optionResourceId = -1;
        }
        else if (code == 48 && option == 1) {
            actionOptions = ScreenLayout.getSceneElementNames(res);
            optionResourceId = -1;
        }
        else if (code == 192 && option == 2)
            optionResourceId = 68;
        else if (code == 192 && option == 0)
            optionResourceId = 17;
        else if (code == 195 && option == 2) {
            actionOptions = LayoutElement.getTypeNames(res);
            optionResourceId = -1;
        }
        else if (code == 194 && option == 1) {
            actionOptions = ScreenLayout.getSceneNamesWithAll(res);
            optionResourceId = -1;
        }
        else if (code == 457)
            optionResourceId = 17;
        else if (code == 341) {
            actionOptions = NetTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 342) {
            actionOptions = FileTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 343) {
            actionOptions = MediaTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 344) {
            actionOptions = AppTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 349) {
            actionOptions = SystemTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 345) {
            actionOptions = VariableTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 346) {
            actionOptions = PhoneTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 347) {
            actionOptions = TaskerTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 348) {
            actionOptions = DisplayTestOptions.getOptions(res);
            optionResourceId = -1;
        }
        else if (code == 595 && option == 2)
            optionResourceId = 20;
        else if (code == 426)
            optionResourceId = 71;
        else if (code == 427)
            optionResourceId = 4;
        else if (code == 909)
            optionResourceId = 26;
        else if (code == 512)
            optionResourceId = 53;
        else if (code == 596)
            optionResourceId = 65;
        else if (code == 119 && option == 0)
            optionResourceId = 33;
        else
            optionResourceId = -1;

        // A set array wins. Otherwise, a resource id other than -1 is loaded as a string array.
        if (actionOptions == null) {
            if (optionResourceId != -1) {
                if (optionResourceId != 36)
                    actionOptions = ResourceUtil.getStringArray(res, optionResourceId);
                else
                    actionOptions = ResourceUtil.getStringArray(res, optionResourceId);
            }
            else
                actionOptions = null;
        }

        return actionOptions;
    }

    /**
     * Index of the last group, or -1 when there are none.
     */
    public static int lastGroupIndex() {
        return groupCodes.size() - 1;
    }

    /**
     * 3 gives 0, 2 gives 1, 4 gives 3, and any other value gives 2.
     */
    public static int toMediaType(int type) {
        int mediaType = 3;
        if (type == 3)
            mediaType = 0;
        else if (type == 2)
            mediaType = 1;
        else if (type != 4)
            mediaType = 2;
        return mediaType;
    }

    /**
     * Type id that StateCodec parses from the row's option spec string.
     */
    public static int getOptionIntType(int code, int option) {
        return StateCodec.getTypeId(getOptionValue(code, option));
    }

    /**
     * Built-in names are searched first, so a plugin with the same name as a built-in action is
     * not found this way. Returns -1 for null or no match, and needs initActionNames to have run.
     */
    public static int codeForName(String name) {
        int code = -1;
        if (name != null) {
            int i = SystemUtil.indexOf(name, actionNames);
            if (i != -1)
                code = actionSpecs[i].code;
            else if (ConditionRegistry.hasName(ConditionType.Action, name))
                code = ConditionRegistry.getCodeByName(ConditionType.Action, name);
        }

        return code;
    }

    /**
     * Reorders groupCodes in place, passing 130 and 140 to SortUtil.sortGroups, then sorts each
     * group's code list with ActionComparator. Group indexes and per-group positions taken before
     * this call no longer match afterwards.
     */
    public static void initGroups(Context context) {
        SortUtil.sortGroups(context, 130, 140, groupCodes, groupTitleIds);
        for (List list : (Collection<List>) actionsByGroup.values()) {
            Collections.sort(list, new ActionComparator());
        }
    }

    /**
     * Menu code 551 offers both menu layout names. Any other code gets a one-element array holding
     * getTitleForGroup's result, which is null outside the popup pairs.
     */
    public static String[] getOptionValueList(int code, int option) {
        if (code == 551)
            return new String[]{LayoutFactory.menuLayoutName(), LayoutFactory.popupLayoutName()};
        else
            return new String[]{getTitleForGroup(code, option)};
    }

    /**
     * True when argument 0 is of kind 1 and StateCodec.getLabel of its option spec is m.
     */
    public static boolean hasMenuOption(TaskAction action, int mainTimeoutMS) {
        return action.argCount() > 0 && action.getArgKind(0) == 1 && getOptionName(action.getCode(), 0).equals("m");
    }

    /**
     * Searches intentCategories with SystemUtil.indexOf; the result indexes the same array that
     * getIntentCategory reads.
     */
    public static int indexOfSuffix(String suffix) {
        return SystemUtil.indexOf(suffix, intentCategories);
    }

    /**
     * Covers built-in codes only; plugin codes are not in this map.
     */
    public static boolean hasCode(int code) {
        return specIndexByCode.containsKey(code);
    }

    /**
     * True when StateCodec.hasFlag finds the flag in the row's option spec.
     */
    public static boolean isOptionRequired(int code, int option) {
        return StateCodec.hasFlag(getOptionValue(code, option));
    }

    /**
     * Below SDK 19 no check is needed. From SDK 19, either the WRITE_SMS permission or the
     * write_sms app-op is enough.
     */
    public static boolean canWriteSms(Context context) {
        return SystemUtil.getSdkVersion() < 19 ||
                SystemUtil.hasPermission(context, "android.permission.WRITE_SMS") ||
                SystemUtil.checkAppOp(context, "android:write_sms");
    }

    /**
     * Returns a new array on each call, so callers cannot change a shared copy.
     * refreshAvailability marks all four codes from SDK 17.
     */
    public static int[] getWirelessCodes() {
        return new int[]{820, 427, 333, 323};
    }

    /**
     * Throws NullPointerException for a code under 1000 with no row. Codes of 1000 or more get
     * unknownSpec's group.
     */
    public static int getCodeGroup(int code) {
        return getActionSpec(code).group;
    }

    /**
     * Builds an explicit component in the settings package, for the two settings entries whose
     * values are class names.
     */
    public static Intent settingsIntent(String settingAction) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.android.settings", settingAction));
        return intent;
    }

    /**
     * Each popup group name is Scene Group followed by the layout title, the same form as
     * sceneGroupName(title, false).
     */
    public static String getSceneGroupMenu() {
        return "Scene Group " + "Menu";
    }

    /**
     * Option label that StateCodec parses from the row's option spec.
     */
    public static String getOptionName(int code, int option) {
        return StateCodec.getLabel(getOptionValue(code, option));
    }

    // toggles GPS and checks whether the provider state changed
    private static boolean testGps(Context context) {
        // Flips the gps provider through a broadcast, waits, and reports whether its enabled state
        // changed. It then sends the same broadcast again to flip it back. Without a location
        // service it returns false and sends nothing. The calling thread blocks for about a
        // second.
        LocationManager lm = (LocationManager)ServiceUtil.getService(context, "location", "ActionSpecs", "testGPS");
        Intent toggleIntent = SystemUtil.makeSetDataIntent();
        toggleIntent.setData(Uri.parse("3")); // gps

        boolean canToggle;

        if (lm != null) {
            boolean enabled = LocationUtil.isProviderEnabled(lm, "gps");

            try {
                context.sendBroadcast(toggleIntent);
            } catch (Exception e) {
                Log.error("ActionSpecs", "testGPS", e);
            }

            // The state is read again only after a one-second sleep. An interrupt is logged and
            // the comparison still runs.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                Log.error("ActionSpecs", "testGPS", e);
            }

            // A changed state means the broadcast toggled gps, so the code can stay available.
            if (enabled != LocationUtil.isProviderEnabled(lm, "gps")) {
                Log.info("ActionSpecs", "value changed, we can toggle GPS");
                canToggle = true;
            }
            else
                canToggle = false;

            // toggle back
            context.sendBroadcast(toggleIntent);
        }
        else
            canToggle = false;

        return canToggle;
    }

    /**
     * Stream index for a volume code, or -1 for any other code.
     */
    public static int getStreamIndex(int code) {
        return streamByCode.containsKey(code) ?
                    ((Integer)streamByCode.get(code)).intValue() : -1;
    }

    /**
     * Minimum value that StateCodec parses from the row's option spec.
     */
    public static int getOptionMin (int code, int option) {
        return StateCodec.getMin(getOptionValue(code, option));
    }

    public static String getPopupGroupName() {
        return "Scene Group " + "Popup";
    }

    /**
     * Case-sensitive prefix test that matches pluginName's output; a null string throws
     * NullPointerException.
     */
    public static boolean isPluginName(String s) {
        return s.startsWith("Plugin");
    }

    /**
     * Flag bits that StateCodec parses from the option spec.
     */
    public static int getOptionFlags(int code, int option) {
        return StateCodec.getFlags(getOptionValue(code, option));
    }

    public static String getHtmlPopupGroupName() {
        return "Scene Group " + "HTML Popup";
    }

    /**
     * Delegates to the row's spec. The same flag keeps rows out of androidCount in the indexing
     * block.
     */
    public static boolean isRepeatable(int code) {
        return getActionSpec(code).isRepeatable();
    }

    /**
     * Exact, case-sensitive match against six of the layout titles that getTitleForGroup returns.
     */
    public static boolean isPopupAction(String s) {
        return s.equals("Menu") || s.equals("Popup") || s.equals("HTML Popup") || s.equals("Variable Query")
                || s.equals("Enter Key") || s.equals("Popup Task Buttons");
    }

    public static String getPopupTaskGroupName() {
        return "Scene Group " + "Popup Task Buttons";
    }

    /**
     * Built-in names that match the filter come first, then matching plugin names, and then the
     * list is passed to ConditionRegistry.addAll. Needs initActionNames to have run.
     */
    public static List getVariableNames(String filter) {
        List list = SystemUtil.findMatches(actionNames, filter);
        ConditionRegistry.addMatches(ConditionType.Action, filter, list);
        ConditionRegistry.addAll(ConditionType.Action, list);
        return list;
    }

    public static boolean hasSpecialFlag(int code) {
        return getActionSpec(code).hasSpecialFlag();
    }

    /**
     * True only when the option spec string is exactly true. Throws NullPointerException for a
     * code under 1000 without a row.
     */
    public static boolean isTrueOption(int code, int option) {
        return getOptionValue(code, option).equals("true");
    }

    /**
     * Minimum length that StateCodec parses from the option spec.
     */
    public static int getOptionMinLength(int code, int option) {
        return StateCodec.getMinLength(getOptionValue(code, option));
    }

    public static String getEnterKeyGroupName() {
        return "Scene Group " + "Enter Key";
    }

    /**
     * Whether the row has a target. The indexing block uses the same test to split rows between
     * the two subset maps.
     */
    public static boolean hasTarget(int code) {
        return getActionSpec(code).hasTarget();
    }

    /**
     * Option type code from the row's spec. appendActionXml treats 0 as a value whose choice list
     * may come from getOptionValues.
     */
    public static int getOptionTypeCode(int code, int option) {
        return getActionSpec(code).getOptionType(option);
    }

    public static String getVariableQueryGroupName() {
        return "Scene Group " + "Variable Query";
    }

    /**
     * Codes under 1000 are looked up through specIndexByCode. An unknown one is logged at severe
     * level and gives null, which most callers in this class dereference at once. Every code of
     * 1000 or more gets unknownSpec.
     */
    public static ActionSpec getActionSpec(int code) {

        ActionSpec s;

        if (code < 1000) {
            int index = indexOfCode(code);

            if (index < 0) {
                Log.severe("ActionSpecs", "getActionSpecByCode: unknown code: " + code);
                s = null;
            } else
                s = actionSpecs[index];
        } else
            s = unknownSpec;

        return s;
    }

    /**
     * Number of entries at a group position: the plugin action count for group 100, otherwise the
     * size of that group's code list. This matches the indexes that getActionCode accepts.
     */
    public static int getActionOptionCount(int groupIndex, int option) {
        int groupCode = (Integer) groupCodes.get(groupIndex);
        return (groupCode == 100) ?
                ConditionRegistry.getCount(ConditionType.Action) : ((List) actionsByGroup.get(Integer.valueOf(groupCode))).size();
    }

    public static String getLockGroupName() {
        return "Scene Group " + "Lock";
    }

    /**
     * Returns null for codes not in settingNameByCode.
     */
    public static String getSettingName(int code) {
        return (String) settingNameByCode.get(code);
    }

    /**
     * Units: 156 option 2 is ms and 543 option 0 is s. For 171, option 1 is ms and option 2 is %.
     * For 172, options 2 and 3 are %. Anything else gives null.
     */
    public static String getOptionUnit(int code, int option) {

        String unit = null;

        if (code == 156 && option == 2)
            unit = "ms";
        else if (code == 543 && option == 0)
            unit = "s";
        else if (code == 171) {
            if (option == 1)
                return "ms";
            if (option != 2)
                return unit;
            unit = "%";
        }
        else if (code == 172 && (option == 3 || option == 2))
            unit = "%";

        return unit;
    }

    /**
     * Names of all rows outside group 140, sorted in natural String order. The index walks in step
     * with actionSpecs, so actionNames must be filled.
     */
    public static List getSortedActionNames() {
        List sortedNames = new ArrayList();

        int index = 0;
        for (String actionName : actionNames) {
            if (actionSpecs[index].group != 140) // not removed
                sortedNames.add(actionName);

            index++;
        }

        Collections.sort(sortedNames);
        return sortedNames;
    }

    /**
     * Group 140 holds removed rows, and getActionName prefixes their names.
     */
    public static boolean isRemoved(int code) {
        return getCodeGroup(code) == 140;
    }

    /**
     * Argument count from the row's spec, or from unknownSpec for plugin codes.
     */
    public static int getOptionCountOf(int code) {
        return getActionSpec(code).getArgCount();
    }

    /**
     * Defaults to 1; options 0 and 1 of 171 and option 1 of 172 default to 100.
     */
    public static int getOptionDefaultValue(int code, int option) {
        int val = 1;

        if (code == 171) {
            if (option == 1 || option == 0)
                val = 100;
        }
        else if (code == 172 && option == 1)
            val = 100;

        return val;
    }

    /**
     * Returns the live list from actionsByGroup, so sorting by initGroups and any change by a
     * caller affect both.
     */
    public static List getZoomActionCodes() {
        return (List) actionsByGroup.get(125);
    }

    /**
     * Group code at a position in groupCodes; positions shift after initGroups.
     */
    public static int codeAt(int groupIndex) {
        return (Integer)groupCodes.get(groupIndex);
    }

    /**
     * True for a fixed set of pairs, for popup options, for plugin option 3, and for any option
     * whose StateCodec minimum is at most 1000. The earlier terms short-circuit, so getOptionMin
     * runs only when none of them matched.
     */
    public static boolean isExemptOption(int code, int option) {
        return (code == 172 && option == 1) ||
                (code == 171 && (option == 0 || option == 1)) ||
                (isPluginCode(code) && option == 3) ||
                (code == 65 && option == 3) ||
                (code == 543 && option == 0) ||
                isPopupOption(code, option) || (code == 58 && option == 5) || (code == 57 && option == 5) || (getOptionMin(code, option) <= 1000);
    }

    /**
     * Position of a group code in groupCodes, or -1. The int is boxed, so List.indexOf compares
     * Integer values.
     */
    public static int indexOfGroup(int code) {
        return groupCodes.indexOf(code);
    }

    /**
     * Property 1 allows only option 0 and property 2 only option 1; any other property allows
     * every option.
     */
    public static boolean isOptionAllowed(int option, int property) {
        if (property == 1) {
            return option == 0;
        } else if (property == 2) {
            return option == 1;
        }

        return true;
    }

    public static boolean hasRequiredOption(int code) {
        return getActionSpec(code).hasRequiredOption();
    }

    /**
     * Hidden options are option 0 of any row with a target other than 323, option 2 of 65, and
     * option 5 of 57 and 58.
     */
    public static boolean isHiddenOption(int code, int option) {
        return (code != 323 && hasTarget(code) && option == 0) ||
                (code == 65 && option == 2) ||
                (code == 58 && option == 5) ||
                (code == 57 && option == 5);
    }

    /**
     * Resource id 86 for code 65 option 2, and 27 otherwise.
     */
    public static int getLabelResource(int code, int option) {
        return (code == 65 && option == 2) ? 86 : 27;
    }

    public static String getHelpText(int code) {
        return getActionSpec(code).getHelpText();
    }

    /**
     * The same threshold of 1000 splits codes in getActionSpec and getActionName.
     */
    public static boolean isPluginCode(int code) {
        return code >= 1000;
    }

    /**
     * Codes with no popup give -1, so for them only option -1 matches.
     */
    public static boolean isPopupOption(int code, int option) {
        return getPopupIndex(code) == option;
    }

    /**
     * Example: a row in group 140 named Foo gives [REMOVED] Foo, and a code under 1000 with no row
     * gives [UNKNOWN]. Plugin codes get their name from ConditionRegistry. Built-in codes need
     * initActionNames to have run.
     */
    public static String getActionName(int code) {
        String name;
        if (code < 1000) {
            int index = indexOfCode(code);
            if (index == -1)
                name = "[UNKNOWN]";
            else {
                name = actionNames[index];
                if (isRemoved(code))
                    name = "[REMOVED] " + name;
            }
        } else
            name = ConditionRegistry.getName(ConditionType.Action, code);

        return name;
    }


    /**
     * Keyed by group code; returns -1 when the code is not a group.
     */
    public static int getIconAttr(int code) {
        return iconAttrByCode.containsKey(code) ? ((Integer)iconAttrByCode.get(code)).intValue() : -1;
    }

    /**
     * Returns the layout title for each code's popup option, or null. The pairs must stay in step
     * with getPopupIndex, createLayout and createOptionView, and the titles with fillPopup's
     * branches.
     */
    public static String getTitleForGroup(int code, int option) {

        switch(code) {
            case 15:
                if (option == 6)
                    return "Lock";
                break;

            case 436:
                if (option == 4)
                    return "Enter Key";
                break;

            case 550:
                if (option == 3)
                    return "Popup";
                break;

            case 551:
                if (option == 2)
                    return "Menu";
                break;

            case 552:
                if (option == 6)
                    return "Popup Task Buttons";
                break;

            case 595:
                if (option == 5)
                    return "Variable Query";
                break;

            case 941:
                if (option == 1)
                    return "HTML Popup";
                break;

            default:
                break;
        }

        return null;
    }

    /**
     * No bounds check: 0 gives null, 1 to 13 give category strings, and any other index throws.
     */
    public static String getIntentCategory (int index) {
        return intentCategories[index];
    }

    /**
     * Raw option spec string from the row. Fails with NullPointerException for a code under 1000
     * without a row.
     */
    private static String getOptionValue(int code, int option) {
        return getActionSpec(code).getOptionSpec(option);
    }

    /**
     * Valid indexes are 0 to 8.
     */
    public static int getColor(int whichColor) {
        return colorValues[whichColor];
    }

    /**
     * 0 gives 4, 1 gives 2 and 2 gives 1; other indexes throw ArrayIndexOutOfBoundsException.
     */
    public static int getBitFlag (int i) {
        return (new int[]{0x04, 0x02, 0x01})[i];
    }

    /**
     * True for 30, 35 and 134 only.
     */
    public static boolean isSpecialCode(int code) {
        return SystemUtil.indexOfValue(code, specialActionCodes) != -1;
    }

    /**
     * Synchronized with refreshAvailability and markUnavailable. Before the first refresh, every
     * code counts as available.
     */
    public static synchronized boolean isAvailable(int code) {
        return unavailableCodes == null || !unavailableCodes.contains(code);
    }

    /**
     * Example: 2 gives Shell2. getActionLabel passes its param here for code 123.
     */
    public static String getShellName(int fileIndex) {
        return "Shell" + fileIndex;
    }

    /**
     * Example: 0 gives JSI0, the name used for JavaScript actions without dialogs.
     */
    public static String getJsiName(int fileIndex) {
        return "JSI" + fileIndex;
    }

}
