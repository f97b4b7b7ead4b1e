/*
 * Registry of plugins found through the package manager. scan queries each ConditionType's edit
 * intent, sorts the matches by package and then class, and keeps their labels in static lists.
 * Every other method reads those lists, so before the first scan they find nothing: a count of 0,
 * -1 or null. A code becomes a list index by subtracting the type's threshold, so a rescan after
 * plugins are installed or removed can shift the codes of later plugins. scan is synchronized and
 * the readers are not.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The installed plugins: activities of other apps that answer a plugin edit intent, one intent
 * action per ConditionType. scan fills the lists once; a plugin's code is its type's threshold
 * plus its position, the positions sorted by package and class name.
 */
public final class ConditionRegistry {
    /**
     * Indexed by ConditionType ordinal (Action, Event, Condition), so the order must match the
     * enum.
     */
    private static final String[] editActions = {
        "com.twofortyfouram.locale.intent.action.EDIT_SETTING",
        "net.ixletro.android.tasker.ACTION_EDIT_EVENT",
        "com.twofortyfouram.locale.intent.action.EDIT_CONDITION"
    };
    /**
     * Base code per type in the same ordinal order: action and condition plugins start at 1000 and
     * event plugins at 10000.
     */
    private static final int[] thresholds = { 1000, 10000, 1000 };

    // Per type (ordinal): the plugins' labels in code order.
    private static final List[] names = { new ArrayList(), new ArrayList(), new ArrayList() };

    public static synchronized void scan(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ConditionType type : ConditionType.values()) {
            // The result is copied into a new list so it can be sorted.
            List found = new ArrayList(pm.queryIntentActivities(new Intent(editActions[type.ordinal()]), 0));
            // Sorting by package and then class keeps positions, and so codes, steady while the
            // installed set stays the same.
            Collections.sort(found, new Comparator() {
                public int compare(Object a, Object b) {
                    ActivityInfo x = ((ResolveInfo) a).activityInfo;
                    ActivityInfo y = ((ResolveInfo) b).activityInfo;
                    int c = x.packageName.compareTo(y.packageName);
                    return c != 0 ? c : x.name.compareTo(y.name);
                }
            });
            List typeNames = names[type.ordinal()];
            // The list is cleared before refilling, so a rescan replaces it rather than adding to
            // it.
            typeNames.clear();
            // The limit keeps indexes 0 to 8999, which is at most 9000 plugins per type, and any
            // further matches get no code.
            for (int i = 0; i < found.size() && i <= lastIndex(); i++) {
                ResolveInfo info = (ResolveInfo) found.get(i);
                // Only the label is kept, so two plugins with the same label are both listed but
                // only the first can be found by name.
                typeNames.add(info.loadLabel(pm).toString());
            }
        }
    }

    /**
     * The last position a plugin of one type can take: codes of actions and states (from 1000)
     * stay below the event threshold 10000.
     */
    public static int lastIndex() {
        // 8999 is the highest index, because with a base of 1000 it gives code 9999, one below the
        // event threshold.
        return 10000 - 1000 - 1;
    }

    public static int getCount(ConditionType type) {
        return names[type.ordinal()].size();
    }

    /**
     * Like the built-in group lists, an index past the end throws.
     */
    public static int getCodeAt(ConditionType type, int index) {
        // With 3 action plugins, index 2 gives 1002 and index 3 throws.
        if (index < 0 || index >= getCount(type))
            throw new IndexOutOfBoundsException("plugin index " + index);
        return thresholds[type.ordinal()] + index;
    }

    public static boolean hasName(ConditionType type, String name) {
        return names[type.ordinal()].contains(name);
    }

    public static int getCodeByName(ConditionType type, String name) {
        int index = names[type.ordinal()].indexOf(name);
        // indexOf finds the first match, and -1 passes straight through as the code for an unknown
        // name.
        return index == -1 ? -1 : thresholds[type.ordinal()] + index;
    }

    /**
     * Null for a code that no scanned plugin holds.
     */
    public static String getName(ConditionType type, int code) {
        // Event code 10002 gives index 2, while a code below the threshold gives a negative index
        // and so null.
        int index = code - thresholds[type.ordinal()];
        List typeNames = names[type.ordinal()];
        return index >= 0 && index < typeNames.size() ? (String) typeNames.get(index) : null;
    }

    /**
     * One feature entry per plugin of the type, as StateSpecLoader.load adds the built-ins.
     */
    public static void register(Context context, StateContext stateContext, ConditionType type, FeatureType featureType, List result) {
        // Codes come from getCodeAt in list order, paired with each plugin's label as its name.
        for (int i = 0; i < getCount(type); i++)
            StateSpecLoader.add(context, stateContext, featureType, getCodeAt(type, i), (String) names[type.ordinal()].get(i), null, true, result);
    }

    /**
     * Adds the names containing the filter, case ignored.
     */
    public static void addMatches(ConditionType type, String filter, List result) {
        // Both sides are lower-cased with the default locale, and a null filter throws
        // NullPointerException.
        String lower = filter.toLowerCase();
        // The unchecked cast holds because scan adds only Strings.
        for (String name : (List<String>) names[type.ordinal()]) {
            if (name.toLowerCase().contains(lower))
                result.add(name);
        }
    }

    public static void addAll(ConditionType type, List result) {
        // Names are appended in code order after whatever result already holds.
        result.addAll(names[type.ordinal()]);
    }

    public static void sortMatches(ConditionType type, List result) {
        // result is sorted in natural order, and type does not change the outcome.
        Collections.sort(result);
    }
}
