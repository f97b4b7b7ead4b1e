/*
 * Holds a fixed table of built-in event specs and answers lookups about them by numeric code. At
 * class init the table is indexed into a map from code to spec, a flat code list and one code list
 * per category. Codes of 10000 and above are plugin events: they share one spec and get names,
 * counts and codes from ConditionRegistry. loadNames must run before any name lookup, and
 * sortEvents reorders the category and code lists that index-based lookups read.
 * refreshUnavailable builds the set of codes disabled by device features and installed packages,
 * which isEventEnabled consults; other methods map codes to intent actions, receiver classes and
 * flags, and write event descriptions as XML text.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventSpecs
{
    /**
     * Maps fully qualified view class names to small integer view types; getViewType reads it and
     * returns 99 for any name not present.
     */
    private static Map widgetTypes;

    static
    {
        widgetTypes = new HashMap();
        widgetTypes.put("android.widget.ImageButton", 2);
        widgetTypes.put("android.widget.ImageView", 2);
        widgetTypes.put("android.widget.ToggleButton", 3);
        widgetTypes.put("android.widget.CompoundButton", 3);
        widgetTypes.put("android.widget.CheckBox", 4);
        widgetTypes.put("android.widget.Button", 1);
        widgetTypes.put("android.widget.TextView", 5);
        widgetTypes.put("com.android.launcher2.BubbleTextView", 6);
    }

    /**
     * Matches only exact class names, so a subclass of a listed widget is not found. For example
     * "android.widget.CheckBox" gives 4, while a name missing from widgetTypes, or null, gives 99.
     */
    public static int getViewType(String className)
    {
        if(className == null)return 99;

        if(widgetTypes.containsKey(className))
        {
            return ((Integer) widgetTypes.get(className)).intValue();
        }
        else
        {
            return 99;
        }
    }

    /**
     * Needs loadNames to have filled eventNames first. Built-in names are tried before plugin
     * names, so a plugin that shares a built-in name resolves to the built-in code; -1 means null
     * or unknown.
     */
    public static int getEventCodeByName(String name)
    {
        int code = -1;
        if(name == null)
            return code;
        // index is a position in eventNames, and eventSpecs at the same index gives the code;
        // loadNames keeps the two arrays aligned.
        int index = SystemUtil.indexOf(name, eventNames);
        if(index != -1)
            code = eventSpecs[index].code;
        else
        if(ConditionRegistry.hasName(ConditionType.Event, name))
            code = ConditionRegistry.getCodeByName(ConditionType.Event, name);
        return code;
    }

    /**
     * True only when the action equals one of the per-package EMAIL_RECEIVED actions that
     * getIntentActions builds for code 425.
     */
    public static boolean isEmailAction(String action)
    {
        return getEmailCategory(action) != null;
    }

    /**
     * Goes through getSpec, so a plugin code reports the shared plugin spec's argument count.
     */
    public static int getArgCount(int code)
    {
        return getSpec(code).getArgCount();
    }

    public static String getEventDescription(int code)
    {
        return getSpec(code).getDescription();
    }

    /**
     * 10000 equals the code of pluginSpec (0x2710), so the plugin spec itself counts as a plugin
     * event.
     */
    public static boolean isPluginEvent(int code)
    {
        return code >= 10000;
    }

    /**
     * Returns null when no built-in spec has the code and the category check passes; plugin codes
     * take their name only from ConditionRegistry.
     */
    public static String getEventName(int code)
    {
        String name;
        if(!isPluginEvent(code))
        {
            name = null;
            // There is no break, so the last spec with this code wins; name stays null if no spec
            // has it.
            for(int j = 0; j < eventSpecs.length; j++)
                if(eventSpecs[j].code == code)
                    name = eventNames[j];

            // A name whose spec sits in category 999 is prefixed, so a spec named "X" there would
            // come back as "[REMOVED] X".
            if(getCategory(code) == 999)
                name = (new StringBuilder()).append("[REMOVED] ").append(name).toString();
        } else
        {
            name = ConditionRegistry.getName(ConditionType.Event, code);
        }
        return name;
    }

    /**
     * The spec supplies a string resource id for the argument, which ResourceUtil resolves against
     * r.
     */
    public static String getArgName(Resources r, int code, int argIndex)
    {
        return ResourceUtil.getString(r, getSpec(code).getArgNameResId(argIndex));
    }

    /**
     * Derives the numeric type id from the argument's type-code string by way of StateCodec.
     */
    public static int getArgTypeId(int code, int argIndex)
    {
        return StateCodec.getTypeId(getArgTypeCode(code, argIndex));
    }

    /**
     * Returns the raw argument spec string; isFileArg compares it with "f".
     */
    public static String getArgTypeCode(int code, int argIndex)
    {
        return getSpec(code).getArgSpec(argIndex);
    }

    public static boolean isArgFlagged(int code, int argIndex)
    {
        return StateCodec.isFlagged(getSpec(code).getArgSpec(argIndex));
    }

    /**
     * Reads specsByCode directly rather than through getSpec, so only built-in codes have an entry
     * here.
     */
    public static int getArgFlags(int code, int argIndex)
    {
        return StateCodec.getFlags(((EventSpec)specsByCode.get(code)).getArgSpec(argIndex));
    }

    public static int getArgType(int code, int argIndex)
    {
        return getSpec(code).getArgType(argIndex);
    }

    /**
     * Like getArgFlags, looks the spec up in specsByCode and lets StateCodec parse the minimum
     * from the argument spec string.
     */
    public static int getArgMin(int code, int argIndex)
    {
        return StateCodec.getMin(((EventSpec)specsByCode.get(code)).getArgSpec(argIndex));
    }

    /**
     * With the fourteen categories put into categoryNames this is 13.
     */
    public static int getLastCategoryIndex()
    {
        return categoryCodes.size() - 1;
    }

    /**
     * category must be a key of categoryNames; the stored value is a string resource id that
     * ResourceUtil resolves.
     */
    public static String getCategoryName(Resources r, int category)
    {
        return ResourceUtil.getString(r, ((Integer)categoryNames.get(Integer.valueOf(category))).intValue());
    }

    /**
     * Only categories put into categoryIcons have an icon id; category 999 is a key of
     * categoryNames but has no entry here.
     */
    public static int getCategoryIcon(int category)
    {
        return ((Integer)categoryIcons.get(category)).intValue();
    }

    /**
     * arrayKey is an array-resource key for ResourceUtil.getStringArray, and -1 means the argument
     * has no option list. A null result tells writeEventsXml to treat the argument as free-form.
     */
    public static String[] getArgOptions(Resources r, int code, int argIndex)
    {
        // Starts at 16, and only codes 444 and 445 keep that value, because the nested chain below
        // is skipped for exactly those two codes.
        int arrayKey = 16;
        String options[] = null;
        // Example trace: code 446 with argIndex 0 gives key 91 and any other index gives 12; code
        // 303 with argIndex 1 takes the timer list, while code 303 with argIndex 0 falls through
        // to -1 and so returns null.
        if(code == 462)
        {
            if(argIndex == 1)
                arrayKey = 83;
            else
            if(argIndex == 2)
                arrayKey = 73;
            else
                arrayKey = 94;
        } else
        if(code == 303 && argIndex == 1)
        {
            options = TimerValues.getOptions(r);
            arrayKey = -1;
        } else
        if(code == 599)
        {
            if(argIndex == 1 || argIndex == 2)
                arrayKey = 61;
            else
                arrayKey = -1;
        } else
        if(code == 463)
            arrayKey = 43;
        else
        if(code == 424)
            arrayKey = 88;
        else
        if(code == 426)
            arrayKey = 37;
        else
        if(code == 446)
        {
            if(argIndex == 0)
                arrayKey = 91;
            else
                arrayKey = 12;
        } else
        if(code == 447 && argIndex == 0)
            arrayKey = 69;
        else
        if(code != 444 && code != 445)
            if(code == 427)
                arrayKey = 41;
            else
            if(code == 428)
                arrayKey = 93;
            else
            if(code == 7)
                arrayKey = 7;
            else
            if(code == 3001)
            {
                if(argIndex == 2)
                    arrayKey = 78;
                else
                if(argIndex == 0)
                    arrayKey = 77;
                else
                    arrayKey = 45;
            }
            else
                arrayKey = -1;
        // options is already set only in the timer case; otherwise it is resolved from arrayKey
        // here.
        if(options == null)
            if(arrayKey != -1)
                options = ResourceUtil.getStringArray(r, arrayKey);
            else
                options = null;
        return options;
    }

    /**
     * Most codes map to the single intent action stored in their spec. The cases below take their
     * action from package-specific tables instead.
     */
    public static String[] getIntentActions(EventInstance ev)
    {
        String actions[];
        switch(ev.getCode())
        {
        // Builds one action per email package in the same order as EmailPackages.packages, using
        // the same suffix that getEmailCategory matches, so the two stay inverse.
        case 425:
        {
            actions = new String[EmailPackages.packages.length];
            int j = 0;
            String packages[] = EmailPackages.packages;
            int l = packages.length;
            int i1 = 0;
            while (i1 < l)
            {
                actions[j] = (new StringBuilder()).append(packages[i1]).append(".intent.action.EMAIL_RECEIVED").toString();
                i1++;
                j++;
            }
            break;
        }

        case 305:
            actions = AlarmPackages.alarmActions;
            break;

        case 306:
            actions = AlarmPackages.alarmDoneActions;
            break;

        // Argument 0's value is used as an index into the package's action array, so it must lie
        // within that array's bounds.
        case 444:
            actions = new String[] {
                PomodroidoPackages.actions[ev.getArg(0).getValue()]
                    };
            break;

        case 428:
            actions = new String[] {
                KaloerPackages.actions[ev.getArg(0).getValue()]
                    };
            break;

        case 448:
            actions = (new String[] {
                    "com.usk.app.notifymyandroid.NEW_NOTIFICATION"  
                });
            break;

        case 446:
            actions = new String[] {
                GentleAlarmPackages.actions[ev.getArg(0).getValue()]
                    };
            break;

        case 445:
            actions = new String[] {
                "com.ventel.android.radardroid.action.STATUS_CHANGED"
                    };
            break;

        case 426:
            actions = new String[] {
                WidgetLockerPackages.actions[ev.getArg(0).getValue()]
                    };
            break;

        case 427:
            actions = (new String[] {
                    OpenWatchPackages.actions[ev.getArg(0).getValue()]
                });
            break;

        case 447:
            actions = (new String[] {
                    RedditNotifyPackages.actions[ev.getArg(0).getValue()]
                });
            break;

        // Reached for every code without its own case; the result holds exactly one action, which
        // may be whatever the spec stores.
        default:
            EventSpec eventSpec = (EventSpec)specsByCode.get(Integer.valueOf(ev.getCode()));
            String s = eventSpec.getIntentAction();
            actions = (new String[] {
                    s
                });
            break;
        }
        return actions;
    }

    /**
     * Returns 0 for every code not listed below.
     */
    public static int getRequiredFlags(EventInstance ev)
    {
        int flags = 0;
        switch(ev.getCode())
        {
        // Reads argument 2: a value of 1 gives flags 1, a value of 2 gives 2, and any other value,
        // such as 0, gives 3.
        case 462:
            int value = ev.getArg(2).getValue();
            if(value == 1)
                flags = 1;
            else
            if(value == 2)
                flags = 2;
            else
                flags = 3;
            break;

        case 2000:
            flags = 1;
            break;

        case 461:
            flags = 64;
            break;

        case 463:
            flags = 32;
            break;
        }
        return flags;
    }

    /**
     * Depends on loadNames having filled eventNames. j and k advance together, so each name is
     * checked against the spec at the same position.
     */
    public static List getEventNames()
    {
        List list = new ArrayList();
        String names[] = eventNames;
        int i = names.length;
        int j = 0;
        int k = 0;
        do
        {
            if(j >= i)
                break;
            String s = names[j];
            // Specs in category 999 are left out of the list, although getEventName still names
            // them.
            if(eventSpecs[k].category != 999)
                list.add(s);
            k++;
            j++;
        } while(true);
        // After sorting, positions in this list no longer match eventSpecs, so they cannot be used
        // as indexes into it.
        Collections.sort(list);
        return list;
    }

    /**
     * Only built-in codes are in specsByCode, so plugin codes never appear in the result even
     * though isRestrictedEvent reports them as unrestricted.
     */
    public static Set getUnrestrictedCodes()
    {
        HashSet codes = new HashSet();
        for(Iterator iterator = specsByCode.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            if(!((EventSpec)entry.getValue()).isRestricted())
                codes.add(entry.getKey());
        }

        return codes;
    }

    /**
     * Plugin codes get category 75 from pluginSpec.
     */
    public static int getCategory(int code)
    {
        return getSpec(code).category;
    }

    /**
     * Takes the first alarm package that PackageUtil reports installed and builds an intent from
     * the action at the same index in alarmDoneActions; null when none is installed.
     */
    public static Intent getAlarmIntent(PackageManager packageManager)
    {
        Intent intent = null;
        int index = PackageUtil.indexOfInstalled(packageManager, AlarmPackages.packages);
        if(index != -1)
            intent = new Intent(AlarmPackages.alarmDoneActions[index]);
        return intent;
    }

    /**
     * Positions follow the current order of categoryCodes, which sortEvents may change.
     */
    public static int getCategoryAt(int categoryIndex)
    {
        return ((Integer)categoryCodes.get(categoryIndex)).intValue();
    }

    /**
     * categoryIndex is a position in categoryCodes. The plugin category 75 has an empty built-in
     * list, so its count comes from ConditionRegistry.
     */
    public static int getEventCount(int categoryIndex)
    {
        // Example: if categoryIndex points at category 75, the count is the number of registered
        // plugin events; for any other category it is the size of that category's code list.
        int category = ((Integer)categoryCodes.get(categoryIndex)).intValue();
        int count;
        if(category == 75)
            count = ConditionRegistry.getCount(ConditionType.Event);
        else
            count = ((List)codesByCategory.get(Integer.valueOf(category))).size();
        return count;
    }

    /**
     * Searches the built-in names first, then lets ConditionRegistry add plugin matches to the
     * same list and sort it, so eventNames must already be loaded.
     */
    public static List getMatchingEvents(String name)
    {
        List list = SystemUtil.findMatches(eventNames, name);
        ConditionRegistry.addMatches(ConditionType.Event, name, list);
        ConditionRegistry.sortMatches(ConditionType.Event, list);
        return list;
    }

    /**
     * Returns -1 when the category is not in categoryCodes.
     */
    public static int getCategoryIndex(int category)
    {
        return categoryCodes.indexOf(category);
    }

    /**
     * action must not be null. Returns the email package whose EMAIL_RECEIVED action equals it, or
     * null when no package matches.
     */
    public static String getEmailCategory(String action)
    {
        // Tries each email package in turn and returns the first whose built action string equals
        // action.
        String packages[] = EmailPackages.packages;
        int i = packages.length;
        for(int j = 0; j < i; j++)
        {
            String packageName = packages[j];
            if(action.equals((new StringBuilder()).append(packageName).append(".intent.action.EMAIL_RECEIVED").toString()))
                return packageName;
        }

        return null;
    }

    /**
     * Phone-state codes 2, 4 and 6 share one receiver class and code 2000 has its own; every other
     * code gives null.
     */
    public static String getReceiverClassName(int code)
    {
        String className;
        switch(code)
        {
        case 2:
        case 4:
        case 6:
            className = ReceiverStaticPhoneState.class.getName();
            break;

        case 2000:
            className = ReceiverStaticNotification.class.getName();
            break;

        default:
            className = null;
            break;
        }
        return className;
    }

    /**
     * These are the same three codes that refreshUnavailable marks unavailable when the
     * accessibility service is not enabled.
     */
    public static boolean isNotificationEvent(int code)
    {
        boolean result;
        if(code == 461 || code == 463 || code == 462)
            result = true;
        else
            result = false;
        return result;
    }

    public static String getEventAction(int code)
    {
        return getSpec(code).getAction();
    }

    public static boolean isPriorityEvent(int code)
    {
        return getSpec(code).isPriority();
    }

    /**
     * Plugin codes are never restricted; built-in codes use their spec's flag.
     */
    public static boolean isRestrictedEvent(int code)
    {
        return isPluginEvent(code) ? false : getSpec(code).isRestricted();
    }

    /**
     * Until refreshUnavailable has run, unavailableCodes is null and every code counts as enabled.
     * This method and refreshUnavailable lock on the class, so a read never sees the set while it
     * is being rebuilt.
     */
    public static synchronized boolean isEventEnabled(int code)
    {
        boolean enabled;
        if(unavailableCodes == null)
            enabled = true;
        else
        if(unavailableCodes.contains(code))
            enabled = false;
        else
            enabled = true;
        return enabled;
    }

    /**
     * Every plugin code shares pluginSpec; a built-in code missing from specsByCode gives null,
     * which the callers here dereference.
     */
    public static EventSpec getSpec(int code)
    {
        EventSpec eventSpec;
        if(isPluginEvent(code))
            eventSpec = pluginSpec;
        else
            eventSpec = (EventSpec)specsByCode.get(Integer.valueOf(code));
        return eventSpec;
    }

    /**
     * eventNames is passed on, so loadNames must run before this. Built-in specs are loaded first,
     * then plugin events are registered into the same list.
     */
    public static void registerEvents(Context context, StateContext stateContext, boolean enabled, List list)
    {
        StateSpecLoader.load(context, stateContext, FeatureType.FeatureEvent, eventNames, "eh", eventSpecs, enabled, list);
        ConditionRegistry.register(context, stateContext, ConditionType.Event, FeatureType.FeatureEventPlugin, list);
    }

    /**
     * Only built-in codes are keys of specsByCode, so every plugin code, 10000 included, returns
     * false.
     */
    public static boolean hasEvent(int code)
    {
        return specsByCode.containsKey(Integer.valueOf(code));
    }

    /**
     * categoryIndex is a category position and eventIndex a position within that category. For the
     * plugin category, eventIndex indexes the ConditionRegistry.
     */
    public static int getEventCodeAt(int categoryIndex, int eventIndex)
    {
        // Example: in a category holding codes [210, 208], eventIndex 1 gives whichever of the two
        // sortEvents placed second; for category 75 the registry decides.
        int category = ((Integer)categoryCodes.get(categoryIndex)).intValue();
        int code;
        if(category == 75)
            code = ConditionRegistry.getCodeAt(ConditionType.Event, eventIndex);
        else
            code = ((Integer)((List)codesByCategory.get(Integer.valueOf(category))).get(eventIndex)).intValue();
        return code;
    }

    /**
     * Without force, a set that has already been built is kept, so changes in installed packages
     * or settings are picked up only by a forced call.
     */
    public static synchronized void refreshUnavailable(Context context, boolean force)
    {
        // A new set replaces the old one, so codes marked unavailable earlier become available
        // again unless a check below adds them back.
        if(unavailableCodes == null || force)
        {
            unavailableCodes = new HashSet();
            boolean alarmFound = false;
            int sdkVersion = SystemUtil.getSdkVersion();
            PackageManager packageManager = context.getPackageManager();
            // With no PackageManager, every package-based check is skipped and those codes stay
            // enabled.
            if(packageManager != null)
            {
                String alarmPackages[] = AlarmPackages.packages;
                int j = alarmPackages.length;
                int k = 0;
                do
                {
                    if(k >= j)
                        break;
                    String s = alarmPackages[k];
                    if(PackageUtil.isInstalled(packageManager, s))
                    {
                        alarmFound = true;
                        Log.log("EventSpecs", (new StringBuilder()).append("alarm package:").append(s).toString());
                        break;
                    }
                    k++;
                } while(true);
                // The loop stops at the first installed alarm package; codes 305 and 306 are
                // disabled only when none of the listed packages is installed.
                if(!alarmFound)
                {
                    Log.log("EventSpecs", "no known alarm package found");
                    unavailableCodes.add(Integer.valueOf(305));
                    unavailableCodes.add(Integer.valueOf(306));
                }
                // Runs only after the new set exists, since updateAvailability changes
                // unavailableCodes in place.
                updateAvailability(packageManager);
                if(!SystemUtil.hasSmsApp(packageManager))
                    unavailableCodes.add(Integer.valueOf(7));
            }
            if(!Capability.hasQuickSettings())
                unavailableCodes.add(Integer.valueOf(2050));
            if(sdkVersion < 19)
                unavailableCodes.add(Integer.valueOf(8));
            if(!SystemUtil.hasSensor(context, Sensor.TYPE_ACCELEROMETER))
            {
                unavailableCodes.add(Integer.valueOf(3000));
                unavailableCodes.add(Integer.valueOf(3001));
            }
            // Code 309 needs both SDK 19 or later and a step counter sensor.
            if(sdkVersion < 19 || !SystemUtil.hasSensor(context, Sensor.TYPE_STEP_COUNTER))
                unavailableCodes.add(Integer.valueOf(309));
            // When the accessibility service is off, the three notification and view codes listed
            // by isNotificationEvent are disabled together.
            if(!MyAccessibilityService.isEnabled(context))
            {
                unavailableCodes.add(Integer.valueOf(461));
                unavailableCodes.add(Integer.valueOf(463));
                unavailableCodes.add(Integer.valueOf(462));
            }
        }
    }

    /**
     * unavailableCodes must already be non-null. Each check both adds and removes a code, so
     * calling this again on an existing set updates it to match the installed packages.
     */
    public static void updateAvailability(PackageManager pm)
    {
        // Code 446 is available when any one of the three package variants is installed at minimum
        // version 75, and unavailable only when all three fail.
        if(!PackageUtil.isInstalledMinVersion(pm, "com.mobitobi.android.gentlealarm", 75) && !PackageUtil.isInstalledMinVersion(pm, "com.mobitobi.android.gentlealarmbeta", 75) && !PackageUtil.isInstalledMinVersion(pm, "com.mobitobi.android.gentlealarmtrial", 75))
            unavailableCodes.add(Integer.valueOf(446));
        else
            unavailableCodes.remove(Integer.valueOf(446));
        updateForPackages(pm, EmailPackages.packages, 425);
        updateForPackages(pm, ScreeblPackages.packages, 424);
        // packageNames and codes are parallel arrays: the package at position j controls codes[j],
        // so the second package name toggles 426. Adding a package means adding its code at the
        // same position.
        String packageNames[] = (new String[] {
                "net.ixletro.android.zoom", "com.teslacoilsw.widgetlocker", "net.artifix.pomodroido", "com.ventel.android.radardroid2", "com.smartmadsoft.openwatch", "org.kaloersoftware.kaloerclock", "com.gray101.redditnotify", "com.usk.app.notifymyandroid"            
            });
        int codes[] = (new int[] {
                3071, 426, 444, 445, 427, 428, 447, 448
            });
        // j and l advance in step; j only indexes codes.
        int j = 0;
        String names[] = packageNames;
        int k = names.length;
        for(int l = 0; l < k; l++)
        {
            String s = names[l];
            if(!PackageUtil.isInstalled(pm, s))
                unavailableCodes.add(Integer.valueOf(codes[j]));
            else
                unavailableCodes.remove(Integer.valueOf(codes[j]));
            j++;
        }

    }

    /**
     * Makes code available when at least one of the packages is installed and unavailable
     * otherwise.
     */
    private static void updateForPackages(PackageManager pm, String packages[], int code)
    {
        if(PackageUtil.isAnyInstalled(pm, packages))
            unavailableCodes.remove(Integer.valueOf(code));
        else
            unavailableCodes.add(Integer.valueOf(code));
    }

    /**
     * Covers only built-in codes in table order; plugin events are not written here. Each event
     * becomes an open tag with name, localized category and argument count, followed by its
     * arguments.
     */
    public static void writeEventsXml(Resources r, StringBuilder sb)
    {
        for(Iterator iterator = allEventCodes.iterator(); iterator.hasNext();)
        {
            Integer integer = (Integer)iterator.next();
            int argCount = getSpec(integer.intValue()).getArgCount();
            int category = getCategory(integer.intValue());
            writeEventOpenTag(sb, "event", integer.intValue(), getEventName(integer.intValue()), argCount, getCategoryName(r, category));
            // Events without arguments get a self-closing tag and skip the closing element.
            if(argCount <= 0)
            {
                sb.append("/>\n");
                continue;
            }
            sb.append(">");
            for(int i1 = 0; i1 < argCount; i1++)
            {
                int argType = getArgType(integer.intValue(), i1);
                String dataType = StateCodec.getTypeName(argType);
                String options[];
                String contentType;
                // Only arguments of type 0 can carry options: a non-null list from getArgOptions
                // gives contentType "option", and a null list gives "valueOrVariable". Other types
                // use their type name as contentType.
                if(argType == 0)
                {
                    options = getArgOptions(r, integer.intValue(), i1);
                    if(options != null)
                    {
                        contentType = "option";
                    } else
                    {
                        contentType = "valueOrVariable";
                        options = null;
                    }
                } else
                {
                    options = null;
                    contentType = dataType;
                }
                String argName = getArgName(r, integer.intValue(), i1);
                int code = integer;
                // optional is true only when the argument type is 1 and isFileArg is false for the
                // code and index.
                writeArg(sb, i1, argName, dataType, contentType, options, getArgType(code, i1) == 1 && !isFileArg(code, i1), getSpec(integer.intValue()).getArgPrivacy(i1));
            }

            sb.append("\n</event>\n");
        }

    }

    /**
     * Every argument of code 3000 counts as a file argument; for other codes only a type code of
     * exactly "f" does, as for the single argument of codes 220 to 230.
     */
    public static boolean isFileArg(int code, int argIndex)
    {
        boolean result = false;
        if(code == 3000)
            result = true;
        else
        if(getArgTypeCode(code, argIndex).equals("f"))
            result = true;
        return result;
    }

    /**
     * Lists built-in codes in table order, then each plugin code from ConditionRegistry, as
     * code-only tags; labelLocal is null, so no nameLocal attribute is written.
     */
    public static void writeEmptyEvents(StringBuilder sb)
    {
        List list = new ArrayList();
        list.addAll(allEventCodes);
        for(int i = 0; i < ConditionRegistry.getCount(ConditionType.Event); i++)
            list.add(Integer.valueOf(ConditionRegistry.getCodeAt(ConditionType.Event, i)));

        int code;
        // The update clause appends "/>\n" after each writeOpenTag call, closing every tag.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); sb.append("/>\n"))
        {
            Integer integer = (Integer)iterator.next();
            code = integer.intValue();
            writeOpenTag(sb, "event", code, null);
        }

    }

    /**
     * Writes one arg element; privacyLevel's toString is lowercased for the attribute. A null
     * options array gives a self-closing element and a non-null one gives a child option per
     * entry.
     */
    public static void writeArg(StringBuilder sb, int seq, String labelLocal, String dataType, String contentType, String options[], boolean optional, PrivacyLevel privacyLevel)
    {
        sb.append("\n\t<").append("arg ").append("num=\"").append(seq).append("\" nameLocal").append("=\"").append(labelLocal).append("\" dataType").append("=\"").append(dataType).append("\" optional").append("=\"").append(optional).append("\" privacy").append("=\"").append(privacyLevel.toString().toLowerCase()).append("\"");
        if(contentType != null)
            sb.append(" contentType").append("=\"").append(contentType).append("\"");
        if(options == null)
            sb.append("/>");
        else
        {
            sb.append(">\n");
            int i = 0;
            int k = options.length;
            // Options are numbered from 0 in array order, so ["a", "b"] gives num 0 and num 1.
            for(int l = 0; l < k; l++)
            {
                String s = options[l];
                sb.append("\t\t<option").append(" num").append("=\"").append(i).append("\" labelLocal").append("=\"").append(s).append("\"/>\n");
                i++;
            }

            sb.append("\t</arg").append(">");
        }
    }

    /**
     * Leaves the tag open; the caller must close it, as writeEmptyEvents does with "/>".
     */
    public static void writeOpenTag(StringBuilder sb, String tag, int code, String labelLocal)
    {
        sb.append("<").append(tag).append(" code").append("=\"").append(code).append("\"");
        if(labelLocal != null)
            sb.append(' ').append("nameLocal=\"").append(labelLocal).append("\"");
    }

    /**
     * Also leaves the tag open; writeEventsXml closes it with "/>" or ">". The category attribute
     * is skipped when its name is null.
     */
    public static void writeEventOpenTag(StringBuilder sb, String tag, int code, String labelLocal, int argCount, String categoryNameLocal)
    {
        sb.append("<").append(tag).append(" code").append("=\"").append(code).append("\" nameLocal").append("=\"").append(labelLocal).append("\" ");
        if(categoryNameLocal != null)
            sb.append("catNameLocal=\"").append(categoryNameLocal).append("\" ");
        sb.append("argCount=\"").append(argCount).append("\"");
    }

    // Data is a comma-separated list of x,y,z triples
    public static boolean parseGestureData(String data, List xValues, List yValues, List zValues)
    {
        boolean parsed = false;
        // Example: "1,2,3,4,5,6" gives two triples. With "1,2,3,4", the value 4 is added to xValues
        // before items[4] throws, so false is returned and the three lists are left with different
        // lengths.
        String items[] = data.split(",");
        // A string of only commas splits into zero items and is logged as empty; an empty string
        // gives one empty item, whose Float parse fails and returns false.
        if(items.length > 0)
        {
            for(int i = 0; i < items.length;)
                try
                {
                    xValues.add(new Float(items[i].trim()));
                    yValues.add(new Float(items[i + 1].trim()));
                    zValues.add(new Float(items[i + 2].trim()));
                    i += 3;
                }
                catch(ArrayIndexOutOfBoundsException e)
                {
                    Log.log("EventSpecs", "parseGestureData", e);
                    return parsed;
                }
                catch(NumberFormatException e)
                {
                    Log.log("EventSpecs", "parseGestureData", e);
                    return parsed;
                }

            parsed = true;
        } else
        {
            Log.log("EventSpecs", "parseGestureData: no items");
        }
        return parsed;
    }

    /**
     * Builds eventNames at the same positions as eventSpecs, which getEventCodeByName,
     * getEventName and getEventNames rely on. Calling it again rebuilds the array from the current
     * resources.
     */
    public static void loadNames(Context context)
    {
        eventNames = new String[eventSpecs.length];
        for(int i = 0; i < eventSpecs.length; i++)
            eventNames[i] = ResourceUtil.getString(context, eventSpecs[i].getNameResId());

    }

    /**
     * Passes categoryCodes and categoryNames to SortUtil.sortGroups, then sorts each category's
     * code list with EventComparator. This changes the positions that getCategoryAt and
     * getEventCodeAt return.
     */
    public static void sortEvents(Context context)
    {
        SortUtil.sortGroups(context, 110, 999, categoryCodes, categoryNames);
        // The loop body is empty; the sort runs in the update clause, once for each category list.
        for(Iterator iterator = codesByCategory.values().iterator(); iterator.hasNext(); Collections.sort((List)iterator.next(), new EventComparator()));
    }

    /**
     * Category code to icon attribute id; filled in the static block below.
     */
    private static final Map categoryIcons;
    /**
     * Every built-in code in table order; writeEventsXml and writeEmptyEvents walk it.
     */
    private static List allEventCodes;
    /**
     * Category codes whose positions serve as category indexes; filled in HashMap key order, which
     * the code does not fix, until sortEvents reorders it.
     */
    private static List categoryCodes;
    /**
     * Category code to string resource id for its name; its keys define the full set of
     * categories.
     */
    public static final Map categoryNames;
    /**
     * Each spec's category must be a key of categoryNames, because the static block below adds the
     * spec's code to the list for that category and would otherwise find no list.
     */
    private static final EventSpec eventSpecs[] = {
        new EventSpec(203, 1985,  80, "battery_changed", "android.intent.action.BATTERY_CHANGED", null, true, false), 
        new EventSpec(205, 1421,  80, null, "android.intent.action.BATTERY_CHANGED", null, true, false), 
        new EventSpec(206, 1833,  80, null, "android.intent.action.BATTERY_CHANGED", null, true, false), 
        new EventSpec(305,  794,  10, "alarm", null, null, true, true, 1, 1575, "t", 0), 
        new EventSpec(306, 1236,  10, "alarm_done", null, null, true, true), 
        new EventSpec(300, 1734,  10, null, "android.intent.action.DATE_CHANGED", null, true, true), 
        new EventSpec(302,  935,  10, "date_set", "android.intent.action.TIME_SET", null, true, false), 
        new EventSpec(304,  645,  10, null, "android.intent.action.TIMEZONE_CHANGED", null, true, false), 
        new EventSpec(210,  276,  20, null, "android.intent.action.SCREEN_OFF", null, true, false), 
        new EventSpec(208, 1406,  20, "screen_on", "android.intent.action.SCREEN_ON", null, true, false), 
        new EventSpec(1000, 1254,  20, "user_present", "android.intent.action.USER_PRESENT", null, true, false), 
        new EventSpec(230,   76,  30, "file", null, null, false, false, 1, 1555, "f", 0), 
        new EventSpec(224,  636,  30, "file", null, null, false, false, 1, 1555, "f", 0), 
        new EventSpec(228,  539,  30, "file", null, null, false, false, 1, 1555, "f", 0), 
        new EventSpec(222,  472,  30, "file", null, null, false, false, 1, 1555, "f", 0), 
        new EventSpec(220,  704,  30, "file", null, null, false, false, 1, 1555, "f", 0), 
        new EventSpec(226, 1639,  30, "file", null, null, false, false, 1, 1555, "f", 0), 
        new EventSpec(3000,  341,  50, "accelerometer_gesture", null, null, false, false, 1, 480, "", 0, 1, 274, "acc", 0), 
        new EventSpec(3001, 1110,  50, "shake", null, null, false, false, 0, 1411, "", 0, 0, 235, "", 0, 0, 2027, "", 0), 
        new EventSpec(309, 1557,  50, "steps", null, null, false, false, 0, 190, "1:999999:1", 0), 
        new EventSpec(2003,  595,  70, "missed_call", "net.ixletro.android.tasker.MCALLMYUM", null, true, false, 1, 1889, "p", 1), 
        new EventSpec(4, 1577,  70, "phone_idle", "android.intent.action.PHONE_STATE", null, true, false), 
        new EventSpec(2, 1607,  70, "phone_offhook", "android.intent.action.PHONE_STATE", null, true, false), 
        new EventSpec(6, 1472,  70, "phone_ringing", "android.intent.action.PHONE_STATE", null, true, false, 1, 1889, "p", 1), 
        new EventSpec(8,  736,  70, "received_data_sms", "android.intent.action.DATA_SMS_RECEIVED", "sms", true, false, 1, 783, "sms", 1, 0, 327, "0:65535:?", 1, 1, 1311, "t:3", 0), 
        new EventSpec(7, 1659,  70, "received_sms", "net.ixletro.android.tasker.SMSUM", null, false, false, 0, 1457, "", 0, 1, 783, "sms", 1, 1, 713, "t", 0), 
        new EventSpec(2010,  433,  70, "sms_failure", null, null, false, false, 1, 1239, "sms", 1), 
        new EventSpec(2005,  438,  70, "sms_success", null, null, false, false, 1, 1239, "sms", 1), 
        new EventSpec(215,  269,  40, "camera_button", "android.intent.action.CAMERA_BUTTON", null, true, true), 
        new EventSpec(216,  411,  40, "button_search_long", "android.intent.action.SEARCH_LONG_PRESS", null, true, false), 
        new EventSpec(134,  485,  40, "media_mounted", "android.intent.action.MEDIA_MOUNTED", "file", true, false, 1, 491, "t", 0, 0, 1237, "", 0), 
        new EventSpec(136,  740,  40, "media_removed", "android.intent.action.MEDIA_REMOVED", "file", true, false), 
        new EventSpec(135,  729,  40, "media_unmounted", "android.intent.action.MEDIA_UNMOUNTED", "file", true, false), 
        new EventSpec(599,   45,  90, "intent_received", null, null, true, true, 1, 765, "t:1:?", 0, 0, 780, "", 0, 0, 780, "", 0, 1, 248, "t:1:?", 0, 1, 1620, "mime:1:?", 0), 
        new EventSpec(411, 1552,  90, "boot_completed", "android.intent.action.BOOT_COMPLETED", null, false, true), 
        new EventSpec(413,  621,  90, "shutdown", "android.intent.action.ACTION_SHUTDOWN", null, true, true), 
        new EventSpec(422, 1059,  90, null, "android.intent.action.DEVICE_STORAGE_LOW", null, true, true), 
        new EventSpec(429, 1841,  90, null, "android.intent.action.LOCALE_CHANGED", null, true, false), 
        new EventSpec(450,  827,  90, "new_package", "android.intent.action.PACKAGE_ADDED", "package", true, false, 1, 480, "t", 0), 
        new EventSpec(451, 1181,  90, "package_removed", "android.intent.action.PACKAGE_REMOVED", "package", true, false, 1, 480, "t", 0), 
        new EventSpec(453, 1282,  90, "package_updated", "android.intent.action.PACKAGE_ADDED", "package", true, false, 1, 480, "t", 0), 
        new EventSpec(307,  474,  95, "monitor_start", null, null, false, false), 
        new EventSpec(303,  593,  95, "timer_change", "net.ixletro.android.tasker.TIMERY", null, true, false, 1, 1163, "m", 0, 0, 1457, "", 0), 
        new EventSpec(460, 1794,  90, null, "android.intent.action.WALLPAPER_CHANGED", null, true, false), 
        new EventSpec(3060, 1831, 100, "variable_cleared", null, null, false, false, 1, 311, "var", 0, 3, 173, "", 0), 
        new EventSpec(3050,  516, 100, "variable_set", null, null, false, false, 1, 311, "var", 0, 1, 1243, "t", 0, 3, 173, "", 0), 
        new EventSpec(462, 1598, 105, "button_view_clicked", "net.ixletro.android.tasker.ACCESSY", null, true, false, 1, 1575, "t", 0, 0, 139, "", 0, 0, 1982, "", 0, 0, 1578, "", 0), 
        new EventSpec(201, 1690, 105, "assist", null, null, true, false, 2, 1671, "", 0), 
        new EventSpec(3071,  914, 105, "zoom_click", "net.ixletro.android.zoom.ACTION_CLICK", "widget", true, false, 1, 625, "t", 0, 1, 655, "t", 0), 
        new EventSpec(463, 1826, 105, "new_window", "net.ixletro.android.tasker.NWINNY", null, true, false, 1, 1575, "t", 0, 0, 946, "", 0), 
        new EventSpec(461,  782, 105, "new_notification", "net.ixletro.android.tasker.NNORUM", null, true, false, 2, 556, "", 0, 1, 1896, "t", 0), 
        new EventSpec(2000, 1459, 105, "notification_clicked", "net.ixletro.android.tasker.NOTORUM", null, false, false, 2, 556, "", 0, 1, 1896, "t", 0), 
        new EventSpec(2050,  967,  90, "quick_setting_clicked", "net.ixletro.android.tasker.QSORUM", null, false, false, 1, 1575, "t", 0), 
        new EventSpec(425, R.string.en_email_received, 110, "received_email", null, "email", true, true, 1, 415, "t", 1, 1, 1817, "t", 0, 1, 1430, "t", 1), 
        new EventSpec(446, R.string.en_gentlealarm, 110, "gentle_alarm", null, null, true, false, 0, 930, "", 0, 1, 480, "t", 0, 1, 1945, "t", 0, 1, 1366, "t", 0, 0, 1457, "", 0), 
        new EventSpec(428, R.string.en_kaloer_clock, 110, "kaloer_clock", null, null, true, false, 0, 930, "", 0, 1, 480, "t", 0), 
        new EventSpec(448, R.string.en_notifymyandroid, 110, "notifymyandroid", "com.usk.app.notifymyandroid.NEW_NOTIFICATION", null, true, false, 1, 1671, "t", 0, 1, 930, "t", 0, 1, 1576, "t", 0, 1, 1363, "t", 0), 
        new EventSpec(444, R.string.en_pomodroido, 110, "pomodroido", null, null, true, false, 0, 930, "", 0), 
        new EventSpec(445, R.string.en_radardroid, 110, "radardroid", null, null, true, false, 0, 930, "", 0), 
        new EventSpec(447, R.string.en_redditnotify, 110, "redditnotify", null, null, true, false, 0, 930, "", 0, 0, 190, "", 0, 1, 1945, "t", 0), 
        new EventSpec(424, R.string.en_screebl, 110, "screebl", ScreeblPackages.action, null, true, false, 0, 650, "", 0), 
        new EventSpec(426, R.string.en_widgetlocker, 110, "widgetlocker", null, null, true, false, 0, 930, "", 0), 
        new EventSpec(427, R.string.en_openwatch, 110, "openwatch", null, null, true, false, 0, 930, "", 0)
    };
    /**
     * Category code to the list of its built-in codes; categories 75 and 999 have no entries in
     * the table, so their lists stay empty.
     */
    private static Map codesByCategory;
    /**
     * Null until loadNames runs; it then has the same length and order as eventSpecs.
     */
    private static String eventNames[] = null;
    /**
     * Null until refreshUnavailable builds it; isEventEnabled treats null as no codes unavailable.
     */
    private static Set unavailableCodes = null;
    /**
     * Built-in code to its spec; plugin codes are never added.
     */
    private static Map specsByCode;
    /**
     * Shared by all plugin codes through getSpec; its code 0x2710 is 10000, the isPluginEvent
     * threshold, and its category is 75, the plugin category.
     */
    private static final EventSpec pluginSpec = new EventSpec(0x2710, -1, 75, "plugin", null, null, false, false, 5, 1371, "", 0, 1, 382, "", 0, 1, 480, "", 0);

    /**
     * Runs after the field initializers above, so eventSpecs already exists when it is indexed
     * here.
     */
    static 
    {
        categoryNames = new HashMap();
        categoryNames.put(Integer.valueOf(10), Integer.valueOf(1647));
        categoryNames.put(Integer.valueOf(20), Integer.valueOf(70));
        categoryNames.put(Integer.valueOf(30), Integer.valueOf(660));
        categoryNames.put(Integer.valueOf(40), Integer.valueOf(1780));
        categoryNames.put(Integer.valueOf(50), Integer.valueOf(1804));
        categoryNames.put(Integer.valueOf(70), Integer.valueOf(270));
        categoryNames.put(Integer.valueOf(75), Integer.valueOf(1725));
        categoryNames.put(Integer.valueOf(80), Integer.valueOf(471));
        categoryNames.put(Integer.valueOf(90), Integer.valueOf(1842));
        categoryNames.put(Integer.valueOf(100), Integer.valueOf(1185));
        categoryNames.put(Integer.valueOf(95), Integer.valueOf(1475));
        categoryNames.put(Integer.valueOf(105), Integer.valueOf(413));
        categoryNames.put(Integer.valueOf(110), Integer.valueOf(36));
        categoryNames.put(Integer.valueOf(999), Integer.valueOf(R.string.blank));
        categoryIcons = new HashMap();
        categoryIcons.put(Integer.valueOf(20), Integer.valueOf(R.attr.iconDisplay));
        categoryIcons.put(Integer.valueOf(30), Integer.valueOf(R.attr.iconDir));
        categoryIcons.put(Integer.valueOf(40), Integer.valueOf(R.attr.iconComputer));
        categoryIcons.put(Integer.valueOf(50), Integer.valueOf(R.attr.iconSensor));
        categoryIcons.put(Integer.valueOf(70), Integer.valueOf(R.attr.iconPhone));
        categoryIcons.put(Integer.valueOf(75), Integer.valueOf(R.attr.iconPlugin));
        categoryIcons.put(Integer.valueOf(80), Integer.valueOf(R.attr.iconBattery));
        categoryIcons.put(Integer.valueOf(90), Integer.valueOf(R.attr.iconAndroid));
        categoryIcons.put(Integer.valueOf(95), Integer.valueOf(R.attr.iconAction));
        categoryIcons.put(Integer.valueOf(100), Integer.valueOf(R.attr.iconVariable));
        categoryIcons.put(Integer.valueOf(110), Integer.valueOf(R.attr.iconThirdParty));
        categoryIcons.put(Integer.valueOf(10), Integer.valueOf(R.attr.iconContextTime));
        categoryIcons.put(Integer.valueOf(105), Integer.valueOf(R.attr.iconHandy));
        allEventCodes = new ArrayList();
        categoryCodes = new ArrayList();
        specsByCode = new HashMap();
        codesByCategory = new HashMap();
        Integer integer;
        // The update clause adds an empty list for each category after the loop body appends that
        // category to categoryCodes, so every category gets a list before any spec is filed.
        for(Iterator iterator = categoryNames.keySet().iterator(); iterator.hasNext(); codesByCategory.put(integer, new ArrayList()))
        {
            integer = (Integer)iterator.next();
            categoryCodes.add(integer);
        }

        // A repeated code would overwrite the earlier spec in specsByCode but appear twice in
        // allEventCodes and its category list.
        for(int i = 0; i < eventSpecs.length; i++)
        {
            EventSpec eventSpec = eventSpecs[i];
            specsByCode.put(Integer.valueOf(eventSpec.code), eventSpec);
            allEventCodes.add(Integer.valueOf(eventSpec.code));
            ((List)codesByCategory.get(Integer.valueOf(eventSpec.category))).add(Integer.valueOf(eventSpec.code));
        }

    }
}
