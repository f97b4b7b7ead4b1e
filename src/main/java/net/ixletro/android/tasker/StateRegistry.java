/*
 * Holds a fixed table of built-in state specs and indexes it by id and by group, while ids from
 * 1000 upward go to ConditionRegistry and share one plugin spec. The static initializer fills
 * stateIds, specsById and idsByGroup from stateSpecs and from the group keys of nameResIds.
 * loadStateNames must run before any name lookup, because stateNames stays null until then.
 * updateUnavailableStates probes the device once, or again when forced, and isAvailable reads that
 * cached set; the remaining methods answer per-value questions and write XML descriptions of the
 * states.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.nfc.NfcManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateRegistry {
    /**
     * Null means the device has not been probed yet, and isAvailable then reports every state as
     * available.
     */
    private static Set unavailableStates;
    /**
     * Built-in state ids in stateSpecs order until sortStates reorders them; plugin ids are never
     * stored here.
     */
    private static List stateIds;
    /**
     * Filled from the key set of nameResIds, so it starts in HashMap iteration order until
     * sortStates passes it to SortUtil.sortGroups.
     */
    private static List groupIds;
    /**
     * Maps each group id to the list of built-in state ids whose spec names that group; group 50
     * keeps an empty list because no entry in stateSpecs uses it.
     */
    private static Map idsByGroup;

    public static final Map nameResIds;
    /**
     * Has the same eleven group keys as nameResIds, so getIconRes can unbox a value for any id in
     * groupIds.
     */
    private static final Map iconResIds;

    public static final StateSpec variableSpec;
    public static final int[] variableIds;
    /**
     * One shared spec is returned for every id of 1000 or above, so plugin conditions all have the
     * same value slots.
     */
    private static final StateSpec pluginSpec;
    private static final StateSpec[] stateSpecs;
    private static Map specsById;
    /**
     * Parallel to stateSpecs: stateNames[i] is the resolved title of stateSpecs[i], which
     * getIdByName and getStateLabel depend on.
     */
    private static String[] stateNames;

    public static int getStateCount() {
        // Counts groups, not states. groupIds holds the group ids taken from nameResIds (11 of
        // them).
        return groupIds.size();
    }

    public static int getValueCode(int stateId, int valueIndex) {
        // Takes the encoded entry for one value slot of the spec and lets StateCodec pull the code
        // out of it; plugin ids use pluginSpec's slots.
        return StateCodec.getCode(getStateSpec(stateId).getValueAt(valueIndex));
    }

    /**
     * Resolves a display name to an id, checking built-in names first and then plugin condition
     * names; a null or unknown name gives -1, and stateNames must already be loaded.
     */
    public static int getIdByName(String name) {
        int stateId = -1;
        if (name != null) {
            int index = SystemUtil.indexOf(name, stateNames);
            if (index != -1) {
                // The index into stateNames also indexes stateSpecs, because loadStateNames fills
                // the names in array order.
                stateId = stateSpecs[index].id;
            } else if (ConditionRegistry.hasName(ConditionType.Condition, name)) {
                stateId = ConditionRegistry.getCodeByName(ConditionType.Condition, name);
            }
        }
        return stateId;
    }

    public static String getStateName(int stateId) {
        // Reads specsById directly, so only built-in ids are covered; a plugin id finds no entry
        // here.
        return ((StateSpec) specsById.get(stateId)).getName();
    }

    public static String getStateTitle(Resources resources, int groupId) {
        // The argument is a group id, not a state id; the title resource comes from nameResIds.
        return ResourceUtil.getString(resources, (Integer) nameResIds.get(groupId));
    }

    public static String getOptionTitle(Resources resources, int stateId, int valueIndex) {
        return ResourceUtil.getString(resources, getStateSpec(stateId).getOptionRes(valueIndex));
    }

    /**
     * Turns a stored value into display text, with two state-specific cases before the plain
     * integer form.
     */
    public static String formatValue(Resources resources, int stateId, int valueIndex, int value) {
        int limit = getValueLimit(stateId, valueIndex);

        // For value slot 2 of state 106, a value equal to that slot's limit is shown as a resource
        // string instead of a number.
        if ((stateId == 106) && (valueIndex == 2) && (value == limit)) {
            return ResourceUtil.getString(resources, 559);
        }

        // battery temperature is stored in tenths of a degree
        if (stateId == 141) {
            // For example, a stored 355 becomes "35.5".
            return Float.toString(value / 10f);
        }

        return Integer.toString(value);
    }

    /**
     * Must run with a Context before getIdByName, getStateLabel, getSortedNames or
     * getMatchingNames, all of which read stateNames.
     */
    public static void loadStateNames(Context context) {
        stateNames = new String[stateSpecs.length];
        for (int index = 0; index < stateSpecs.length; index++) {
            stateNames[index] = ResourceUtil.getString(context, stateSpecs[index].getTitleRes());
        }
    }

    public static void addStateSpecs(Context context, StateContext stateContext, boolean enabled, List list) {
        // Built-in specs are added to the list first, and plugin conditions are then registered
        // into the same list.
        StateSpecLoader.load(context, stateContext, FeatureType.FeatureState, stateNames, "sh", stateSpecs, enabled, list);
        ConditionRegistry.register(context, stateContext, ConditionType.Condition, FeatureType.FeatureStatePlugin, list);
    }

    /**
     * Synchronized together with isAvailable, so a reader never sees the new set while it is still
     * being filled; without force, later calls keep the first result.
     */
    public synchronized static void updateUnavailableStates(Context context, boolean force) {
        boolean anyPackageFound = false;
        if ((unavailableStates == null) || force) {
            // A fresh set replaces the old one, so a forced refresh also clears states that have
            // since become available.
            unavailableStates = new HashSet();
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Only records whether at least one package known to PackageUtil is installed; the
                // result decides state 5 further down.
                for (int packageIndex = 0; packageIndex < PackageUtil.getCount(); packageIndex++) {
                    if (PackageUtil.isInstalled(packageManager, packageIndex)) {
                        anyPackageFound = true;
                    }
                }

                if (!SystemUtil.hasSmsApp(packageManager)) {
                    unavailableStates.add(147);
                }

                Intent dreamIntent = new Intent("android.service.dreams.DreamService");
                dreamIntent.addCategory("android.intent.category.DEFAULT");
                // No service answering the dream-service intent makes state 175 unavailable; below
                // SDK 17 it is added again, which the set absorbs.
                List services = packageManager.queryIntentServices(dreamIntent, 0);
                if (SystemUtil.isNullOrEmpty(services)) {
                    unavailableStates.add(175);
                }
            }

            // One Bluetooth check covers all three Bluetooth-related states, 2, 3 and 4.
            if (!BluetoothUtil.isAvailable(context)) {
                unavailableStates.add(3);
                unavailableStates.add(2);
                unavailableStates.add(4);
            }

            int sdkVersion = SystemUtil.getSdkVersion();
            if (sdkVersion < 17) {
                unavailableStates.add(154);
                unavailableStates.add(175);
            }

            // NFC state 195 is always unavailable below SDK 18; from 18 up it also needs an NFC
            // service and a default adapter.
            if (sdkVersion < 18) {
                unavailableStates.add(195);
            } else {
                NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
                if ((nfcManager == null) || (nfcManager.getDefaultAdapter() == null)) {
                    unavailableStates.add(195);
                }
            }

            if (sdkVersion < 20) {
                unavailableStates.add(14);
            }

            if (!anyPackageFound) {
                unavailableStates.add(5);
            }

            // Each sensor-backed state is disabled when SystemUtil reports that the matching
            // sensor type is absent.
            if (!SystemUtil.hasSensor(context, Sensor.TYPE_ACCELEROMETER)) {
                unavailableStates.add(120);
            }

            if (!SystemUtil.hasSensor(context, Sensor.TYPE_PROXIMITY)) {
                unavailableStates.add(125);
            }

            if (!SystemUtil.hasSensor(context, Sensor.TYPE_LIGHT)) {
                unavailableStates.add(103);
            }

            if (!SystemUtil.hasSensor(context, Sensor.TYPE_PRESSURE)) {
                unavailableStates.add(104);
            }

            if (!SystemUtil.hasSensor(context, Sensor.TYPE_AMBIENT_TEMPERATURE)) {
                unavailableStates.add(180);
            }

            if (!SystemUtil.hasSensor(context, Sensor.TYPE_HEART_RATE)) {
                unavailableStates.add(182);
            }

            if (!SystemUtil.hasSensor(context, Sensor.TYPE_RELATIVE_HUMIDITY)) {
                unavailableStates.add(185);
            }

            if (!SystemUtil.hasSensor(context, Sensor.TYPE_MAGNETIC_FIELD)) {
                unavailableStates.add(106);
            }

            // Without the telephony service, the call, cell and signal strength states (40, 7 and
            // 145) are all marked unavailable.
            if (ServiceUtil.getService(context, "phone", "StateSpecs", "initUnavail") == null) {
                unavailableStates.add(40);
                unavailableStates.add(7);
                unavailableStates.add(145);
            }

            if (ServiceUtil.getService(context, "wifi", "StateSpecs", "initUnavail") == null) {
                unavailableStates.add(170);
            }
        }
    }

    /**
     * Writes one state element per built-in id in stateIds order; states with no value slots are
     * self-closed, and the others get one arg per slot.
     */
    public static void appendStatesXml(Resources resources, boolean enabled, StringBuilder builder) {
        for (Integer stateId : (List<Integer>) stateIds) {
            int valueCount = getStateSpec(stateId).getValueCount();
            // getStateLabel reads stateNames, so loadStateNames must have run before this.
            EventSpecs.writeEventOpenTag(builder, "state", stateId, getStateLabel(stateId), valueCount, null);
            if (valueCount > 0) {
                builder.append(">");
                for (int valueIndex = 0; valueIndex < valueCount; valueIndex++) {
                    int valueMode = getValueMode(stateId, valueIndex);
                    String dataType = StateCodec.getTypeName(valueMode);
                    String optionType;
                    String[] optionLabels = null;
                    // Mode 0 slots become "option" when getOptionLabels has a list and
                    // "valueOrVariable" when it returns null; other modes use the codec type name.
                    if (valueMode == 0) {
                        optionLabels = getOptionLabels(resources, stateId, valueIndex);
                        if (optionLabels != null) {
                            optionType = "option";
                        } else {
                            optionType = "valueOrVariable";
                        }
                    } else {
                        optionType = dataType;
                    }
                    String title = getOptionTitle(resources, stateId, valueIndex);
                    boolean optional = false;
                    // An arg is marked optional when a mode 0 slot is not a default value or a
                    // mode 1 slot is not valid.
                    if ((valueMode == 0 && !isDefaultValue(stateId, valueIndex)) || (valueMode == 1 && !isValueValid(stateId, valueIndex))) {
                        optional = true;
                    }
                    EventSpecs.writeArg(builder, valueIndex, title, dataType, optionType, optionLabels, optional, getStateSpec(stateId).getFlagsAt(valueIndex));
                }
                builder.append("\n</state>\n");
            } else {
                builder.append("/>\n");
            }
        }
    }

    /**
     * Writes a bare state element for every built-in id and then for every plugin condition code.
     */
    public static void appendConditionsXml(StringBuilder builder) {
        List ids = new ArrayList();
        ids.addAll(stateIds);

        for (int pluginIndex = 0; pluginIndex < ConditionRegistry.getCount(ConditionType.Condition); pluginIndex++) {
            ids.add(ConditionRegistry.getCodeAt(ConditionType.Condition, pluginIndex));
        }
        for (Integer id : (List<Integer>) ids) {
            String label;
            // Only plugin ids carry a label; built-in entries are written with a null label.
            if (isPluginState(id)) {
                label = getStateLabel(id);
            } else {
                label = null;
            }
            EventSpecs.writeOpenTag(builder, "state", id, label);
            builder.append("/>\n");
        }
    }

    /**
     * Returns a new sorted list of built-in names, leaving out any spec whose group is 90.
     */
    public static List getSortedNames() {
        List nameList = new ArrayList();
        int index = 0;
        for (String stateName : stateNames) {
            if (stateSpecs[index].group != 90) {
                nameList.add(stateName);
            }
            index++;
        }
        Collections.sort(nameList);
        return nameList;
    }

    public static List getMatchingNames(String name) {
        // Built-in matches come first, plugin matches are appended, and the whole list is then
        // sorted by ConditionRegistry.
        List matchingNames = SystemUtil.findMatches(stateNames, name);
        ConditionRegistry.addMatches(ConditionType.Condition, name, matchingNames);
        ConditionRegistry.sortMatches(ConditionType.Condition, matchingNames);
        return matchingNames;
    }

    public static void sortStates(Context context) {
        // Reorders both the group list and the flat id list in place, which changes the order of
        // the XML output and of group and value indexes.
        SortUtil.sortGroups(context, 85, 90, groupIds, nameResIds);
        Collections.sort(stateIds, new StateComparator());
    }

    public static boolean containsState(int stateId) {
        // Only built-in ids are keys, so any plugin id gives false.
        return specsById.containsKey(Integer.valueOf(stateId));
    }

    public static boolean isValueValid(int stateId, int valueIndex) {
        return StateCodec.hasFlag(getStateSpec(stateId).getValueAt(valueIndex));
    }

    /**
     * Each branch either builds labels directly (labelRes stays -1) or names a string-array
     * resource that is loaded at the end; ids with no branch return null.
     */
    public static String[] getOptionLabels(Resources resources, int stateId, int valueIndex) {
        String[] labels = null;
        int labelRes = -1;
        // Only states 150 and 106 depend on valueIndex; the other listed states get the same
        // labels for every slot.
        if (stateId == 150 && valueIndex == 0) {
            labelRes = -1;
            labels = USBHandler.getLabels(resources);
        } else if (stateId == 40) {
            labelRes = -1;
            labels = ResourceUtil.getStrings(resources, new int[]{1615, 2026, 559});
        } else if (stateId == 80) {
            labels = null;
            labelRes = 72;
        } else if (stateId == 4) {
            labelRes = -1;
            labels = BluetoothUtil.getLabels(resources);
        } else if (stateId == 122) {
            labels = null;
            labelRes = 80;
        } else if (stateId == 123 || stateId == 2 || stateId == 195) {
            labelRes = -1;
            labels = ResourceUtil.getStrings(resources, new int[]{109, 1281});
        } else if (stateId == 106 && valueIndex == 0) {
            labelRes = -1;
            labels = ResourceUtil.getStrings(resources, new int[]{402});
        } else if (stateId == 10) {
            labels = null;
            labelRes = 67;
        } else if (stateId == 120) {
            labels = null;
            labelRes = 87;
        } else if (stateId == 30) {
            labels = null;
            labelRes = 34;
        } else if (stateId == 5) {
            labels = null;
            labelRes = 84;
        } else if (stateId == 105) {
            labels = null;
            labelRes = 81;
        } else if (stateId == 147) {
            labels = null;
            labelRes = 7;
        }
        // For example, state 10 leaves labels null with labelRes 67, so the array resource 67 is
        // returned.
        if (labels == null && labelRes != -1) {
            labels = ResourceUtil.getStringArray(resources, labelRes);
        }
        return labels;
    }

    public static String getStateHint(int stateId) {
        return ((StateSpec) specsById.get(stateId)).getHint();
    }

    public static boolean isDefaultValue(int stateId, int valueIndex) {
        return StateCodec.hasFlag(getStateSpec(stateId).getValueAt(valueIndex));
    }

    public static String getValueLabel(int stateId, int valueIndex) {
        return StateCodec.getLabel(getStateSpec(stateId).getValueAt(valueIndex));
    }

    // ids from 1000 upwards belong to plugin conditions
    public static boolean isPluginState(int stateId) {
        return stateId >= 1000;
    }

    public static int getValueLimit(int stateId, int valueIndex) {
        // Like getStateName, this reads specsById directly and so covers only built-in ids;
        // formatValue and isSimpleValue inherit that limit.
        return StateCodec.getLimit(((StateSpec) specsById.get(stateId)).getValueAt(valueIndex));
    }

    /**
     * Built-in ids are found by a linear scan of stateSpecs and give null when absent; ids of 1000
     * or above are named by ConditionRegistry.
     */
    public static String getStateLabel(int stateId) {
        if (stateId < 1000) {
            for (int i = 0; i < stateSpecs.length; i++) {
                if (stateSpecs[i].id == stateId) {
                    return stateNames[i];
                }
            }
            return null;
        }
        return ConditionRegistry.getName(ConditionType.Condition, stateId);
    }

    public static int getValueKind(int stateId, int valueIndex) {
        return StateCodec.getTypeId(((StateSpec) specsById.get(stateId)).getValueAt(valueIndex));
    }

    public static StateSpec getStateSpec(int stateId) {
        // A built-in id missing from specsById gives null here, and callers that go on to
        // dereference the spec would then throw.
        return stateId < 1000 ? (StateSpec) specsById.get(stateId) : pluginSpec;
    }

    public static String getStateTag(int stateId) {
        return getStateSpec(stateId).getTag();
    }

    public static boolean isSimpleValue(int stateId, int valueIndex) {
        // True when the slot's limit is at most 1000, and always for states 104 and 141 and for
        // slots 1 and 2 of state 106, whatever their limits.
        return getValueLimit(stateId, valueIndex) <= 1000 || stateId == 104 || stateId == 141 || (stateId == 106 && (valueIndex == 1 || valueIndex == 2));
    }

    public static int getValueMode(int stateId, int valueIndex) {
        return getStateSpec(stateId).getValueMode(valueIndex);
    }

    public synchronized static boolean isAvailable(int stateId) {
        // Before the first probe this returns true for every id.
        return unavailableStates == null || !unavailableStates.contains(stateId);
    }

    public static int getStateIdAt(int index) {
        // Returns the group id stored at that position of groupIds, not a state id.
        return (Integer) groupIds.get(index);
    }

    // group 50 holds the plugin conditions, which are kept outside the group lists
    public static int getStateValueAt(int index, int stateIndex) {
        int groupId = (Integer) groupIds.get(index);
        // Here stateIndex is a position inside the group. Group 50 has no built-in members, so its
        // entries come from ConditionRegistry.
        return groupId == 50 ? ConditionRegistry.getCodeAt(ConditionType.Condition, stateIndex) : ((Integer) ((List) idsByGroup.get(groupId)).get(stateIndex)).intValue();
    }

    public static int getStateValueCount(int index) {
        int groupId = (Integer) groupIds.get(index);
        // Counts come from the same source as getStateValueAt, so the two stay consistent for
        // group 50 and for built-in groups.
        return groupId == 50 ? ConditionRegistry.getCount(ConditionType.Condition) : ((List) idsByGroup.get(groupId)).size();
    }

    public static int getIconRes(int groupId) {
        // Unboxing throws for a group id that has no icon entry.
        return (Integer) iconResIds.get(groupId);
    }

    static {
        unavailableStates = null;
        stateIds = new ArrayList();
        groupIds = new ArrayList();
        idsByGroup = new HashMap();

        nameResIds = new HashMap();
        nameResIds.put(10, 82);
        nameResIds.put(15, 70);
        nameResIds.put(20, 1780);
        nameResIds.put(30, 978);
        nameResIds.put(40, 270);
        nameResIds.put(50, 1725);
        nameResIds.put(60, 471);
        nameResIds.put(70, 1804);
        nameResIds.put(72, 1842);
        nameResIds.put(75, 1475);
        nameResIds.put(80, 1185);

        iconResIds = new HashMap();
        iconResIds.put(10, R.attr.iconContextApp);
        iconResIds.put(15, R.attr.iconDisplay);
        iconResIds.put(20, R.attr.iconComputer);
        iconResIds.put(70, R.attr.iconSensor);
        iconResIds.put(40, R.attr.iconPhone);
        iconResIds.put(60, R.attr.iconBattery);
        iconResIds.put(80, R.attr.iconVariable);
        iconResIds.put(30, R.attr.iconNetwork);
        iconResIds.put(50, R.attr.iconPlugin);
        iconResIds.put(75, R.attr.iconAction);
        iconResIds.put(72, R.attr.iconAndroid);

        // Has the same id 165 as the variable_value entry in stateSpecs but defines value slots,
        // whereas the table entry has none.
        variableSpec = new StateSpec(165, 18, 80, null, null, "variable_value", 1, 480, "var:1", 0, 1, 0, 1940, "", 0, 1, 1, 1243, "t:3", 0, 1);
        variableIds = new int[]{5, 147, 3, 160, 170, 7, 40, 107, 142, 143, 165};

        pluginSpec = new StateSpec(1000, -1, 50, null, null, "plugin", 5, 1371, "", 0, 1, 1, 382, "", 0, 0, 1, 480, "", 0, 0);
        stateSpecs = new StateSpec[]{
                new StateSpec(100, 727, 30, "android.intent.action.AIRPLANE_MODE", "android.intent.action.AIRPLANE_MODE", null),
                new StateSpec(135, 289, 30, null, null, null),
                new StateSpec(12, 694, 20, "android.intent.action.HDMI_PLUGGED", "android.intent.action.HDMI_PLUGGED", null),
                new StateSpec(140, 1909, 60, "android.intent.action.BATTERY_CHANGED", "android.intent.action.BATTERY_CHANGED", "battery_level", 0, 415, "0:100", 0, 1, 0, 1801, "0:100", 0, 1),
                new StateSpec(141, 1482, 60, "android.intent.action.BATTERY_CHANGED", "android.intent.action.BATTERY_CHANGED", "battery_temperature", 0, 415, "0:2000", 0, 1, 0, 1801, "0:2000", 0, 1),
                new StateSpec(14, 116, 60, "android.os.action.POWER_SAVE_MODE_CHANGED", "android.os.action.POWER_SAVE_MODE_CHANGED", "power_save_mode", 3, 1694, "", 0, 1),
                new StateSpec(3, 1449, 30, null, null, "bt_connect", 1, 480, "btn:1:?", 1, 1, 1, 1140, "bta:1:?", 1, 0),
                new StateSpec(2, 300, 30, "android.bluetooth.adapter.action.STATE_CHANGED", "android.bluetooth.adapter.action.STATE_CHANGED", "bt_status", 0, 71, "", 0, 1),
                new StateSpec(195, 1193, 30, "android.nfc.action.ADAPTER_STATE_CHANGED", "android.nfc.action.ADAPTER_STATE_CHANGED", "nfc_status", 0, 71, "", 0, 1),
                new StateSpec(4, 1462, 30, null, null, "bt_near", 1, 480, "btn:1:?", 1, 1, 1, 1140, "bta:1:?", 1, 0, 0, 1157, "", 0, 0, 3, 1223, "", 0, 0, 3, 1313, "", 0, 0, 3, 1432, "", 0, 0, 3, 112, "", 0, 0),
                new StateSpec(5, 1789, 10, null, null, "calendar_entry", 1, 1896, "ctit:1:?", 0, 0, 1, 80, "cloc:1:?", 1, 0, 1, 1576, "t:1:?", 1, 0, 0, 143, "", 0, 0, 1, 786, "ccal:2:?", 1, 0),
                new StateSpec(7, 709, 40, null, null, "cells_near", 1, 858, "t:8", 1, 0, 1, 927, "t:4:?", 1, 0),
                new StateSpec(80, 1633, 20, "android.intent.action.DOCK_EVENT", "android.intent.action.DOCK_EVENT", "docked", 0, 1457, "", 0, 1),
                new StateSpec(30, 1008, 20, "android.intent.action.HEADSET_PLUG", "android.intent.action.HEADSET_PLUG", "headset", 0, 1457, "", 0, 1),
                new StateSpec(40, 1423, 40, "android.intent.action.PHONE_STATE", "android.intent.action.PHONE_STATE", "call", 0, 1175, "", 0, 1, 1, 190, "p:3:?", 1, 1),
                new StateSpec(50, 318, 20, "android.intent.action.CONFIGURATION_CHANGED", "android.intent.action.CONFIGURATION_CHANGED", "keyboard_out"),
                new StateSpec(154, 252, 72, "android.intent.action.USER_FOREGROUND", "android.intent.action.USER_BACKGROUND", "active_user", 0, R.string.test_system_userid, "0:999999:?", 0, 1),
                new StateSpec(182, 1946, 70, null, null, "heart_rate", 0, 415, "0:250", 0, 1, 0, 1801, "0:250", 0, 1),
                new StateSpec(185, 1813, 70, null, null, "humidity", 0, 415, "0:100", 0, 1, 0, 1801, "0:100", 0, 1),
                new StateSpec(103, 1630, 70, null, null, "light_level", 0, 415, "0:100", 0, 1, 0, 1801, "0:100", 0, 1),
                new StateSpec(106, 192, 70, null, null, "magnetic_field", 0, 1411, "", 0, 1, 0, 415, "0:1000", 0, 1, 0, 1801, "0:1000", 0, 1),
                new StateSpec(120, 1323, 70, null, null, "orientation", 0, 1805, "", 0, 1),
                new StateSpec(122, 1891, 15, null, null, "display_orientation", 0, 1805, "", 0, 1),
                new StateSpec(104, 1044, 70, null, null, "pressure", 0, 415, "0:2000", 0, 1, 0, 1801, "0:2000", 0, 1),
                new StateSpec(125, 567, 70, null, null, "proximity"),
                new StateSpec(180, 1585, 70, null, null, "temperature", 0, 415, "0:50", 0, 1, 0, 1801, "0:50", 0, 1),
                new StateSpec(105, 122, 20, "android.intent.action.MEDIA_BUTTON", "android.intent.action.MEDIA_BUTTON", "media_button", 0, 1599, "", 0, 1, 3, 679, "", 0, 1, 3, 54, "", 0, 1, 3, 1772, "", 0, 1),
                new StateSpec(107, 1523, 40, null, null, "missed_call", 1, 1889, "p:3:?", 1, 1),
                new StateSpec(110, 1667, 30, "android.net.conn.CONNECTIVITY_CHANGE", "android.net.conn.CONNECTIVITY_CHANGE", "mobile_connect", 3, 1221, "", 0, 0, 3, 1342, "", 0, 0, 3, 979, "", 0, 0, 3, 58, "", 0, 0),
                new StateSpec(123, 945, 15, null, null, "display_state", 0, 1805, "", 0, 1),
                new StateSpec(175, 550, 15, "android.intent.action.DREAMING_STARTED", "android.intent.action.DREAMING_STOPPED", "dreaming"),
                new StateSpec(142, 146, 75, null, null, "profile_active", 1, 480, "prof:1", 0, 1),
                new StateSpec(143, 872, 75, null, null, "task_running", 1, 480, "m:1", 0, 1),
                new StateSpec(10, 1166, 60, "android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED", "power", 0, 1405, "", 0, 1),
                new StateSpec(145, 459, 40, null, null, "signal_strength", 0, 415, "0:8", 0, 1, 0, 1801, "0:8", 0, 1),
                new StateSpec(147, 999, 10, null, null, "unread_ms", 0, 1457, "", 0, 1, 1, 783, "sms:2:?", 1, 1, 1, 713, "t:2:?", 0, 0),
                new StateSpec(150, 1396, 20, "android.intent.action.UMS_CONNECTED", "android.intent.action.UMS_DISCONNECTED", "usb_connect", 0, 654, "", 0, 1),
                new StateSpec(165, 18, 80, null, null, "variable_value"),
                new StateSpec(161, 96, 30, "android.net.conn.CONNECTIVITY_CHANGE", "android.net.conn.CONNECTIVITY_CHANGE", "ethernet_connect"),
                new StateSpec(160, 1054, 30, "android.net.conn.CONNECTIVITY_CHANGE", "android.net.conn.CONNECTIVITY_CHANGE", "wifi_connect", 1, 1306, "ssid:1:?", 1, 0, 1, 210, "mac:1:?", 1, 0, 1, 1489, "t:1:?", 1, 0),
                new StateSpec(170, 1773, 30, null, null, "wifi_near", 1, 1306, "ssid:1:?", 1, 0, 1, 210, "mac:1:?", 1, 0, 1, 960, "let:1:?", 0, 0, 0, 1829, "0:9", 0, 0, 0, 416, "0:196:?", 0, 0, 3, 1867, "", 0, 0)
        };
        // Groups are registered before specs because each spec's group must already have a list in
        // idsByGroup; a group missing from nameResIds would make the add below throw.
        specsById = new HashMap();
        for (Integer groupId : (Set<Integer>) nameResIds.keySet()) {
            groupIds.add(groupId);
            idsByGroup.put(groupId, new ArrayList());
        }
        for (int i = 0; i < stateSpecs.length; i++) {
            StateSpec stateSpec = stateSpecs[i];
            // stateIds and specsById are filled in step, so every id in stateIds has a spec and
            // containsState agrees with it.
            stateIds.add(stateSpec.id);
            specsById.put(stateSpec.id, stateSpec);
            ((List) idsByGroup.get(stateSpec.group)).add(stateSpec.id);
        }
        // Names depend on resources, so they stay null until loadStateNames is called with a
        // Context.
        stateNames = null;
    }
}
