/*
 * Exercises the action, event and state registries after app start: lookups between names and
 * codes in both directions, ordering of groups and categories, option and value queries parsed
 * from spec strings, helper conversions, XML writers and feature lists. The XML checks wrap the
 * writers' output in one root element, parse it with the JDK DOM parser, and find entries by their
 * code attribute. Counts are compared through actionCount, which sums group sizes and skips plugin
 * group 100, so plugin actions never enter those totals.
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.provider.AlarmClock;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The three registries as the app's start (MyApplication) readies them. Hidden strings show as
 * "#n" placeholders.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistryTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Resources res = ctx.getResources();

    @Test
    public void namesLookUpBothWays() {
        // Each registry maps a placeholder name to its code, and all three give -1 for an unknown
        // or null name.
        assertEquals(511, ActionSpecs.codeForName("#1998"));
        assertEquals(6, EventSpecs.getEventCodeByName("#1472"));
        assertEquals(140, StateRegistry.getIdByName("#1909"));
        // getStateName returns the key battery_level, while lookups by name use the label returned
        // by getStateLabel.
        assertEquals("battery_level", StateRegistry.getStateName(140));
        for (String unknown : new String[] {"no such name", null}) {
            assertEquals(-1, ActionSpecs.codeForName(unknown));
            assertEquals(-1, EventSpecs.getEventCodeByName(unknown));
            assertEquals(-1, StateRegistry.getIdByName(unknown));
        }
        // Code 5 has no entry and shows as [UNKNOWN]. Code 115 keeps its name behind a [REMOVED]
        // prefix.
        assertEquals("[UNKNOWN]", ActionSpecs.getActionName(5));
        assertEquals("[REMOVED] #2024", ActionSpecs.getActionName(115));

        // every listed name goes to a code and back to itself
        for (String name : (List<String>) ActionSpecs.getSortedActionNames()) {
            assertEquals(name, ActionSpecs.getActionName(ActionSpecs.codeForName(name)));
        }
        for (String name : (List<String>) EventSpecs.getEventNames()) {
            assertEquals(name, EventSpecs.getEventName(EventSpecs.getEventCodeByName(name)));
        }
        for (String name : (List<String>) StateRegistry.getSortedNames()) {
            assertEquals(name, StateRegistry.getStateLabel(StateRegistry.getIdByName(name)));
        }
    }

    @Test
    public void groupsSortByTitleWithThirdPartyAndRemovedLast() {
        // the start put third-party and removed actions last (AppStartTest)
        int last = ActionSpecs.lastGroupIndex();
        List titles = new ArrayList();
        // Stops before the last two groups, the third-party and removed ones, because they are
        // placed last regardless of title.
        for (int g = 0; g < last - 1; g++) {
            titles.add(ActionSpecs.getActionTitle(res, ActionSpecs.codeAt(g)));
        }
        assertSorted(titles);

        last = EventSpecs.getLastCategoryIndex();
        // Event categories 110 and 999 fill the last two slots, and every category before them
        // sorts by its name.
        assertEquals(110, EventSpecs.getCategoryAt(last - 1));
        assertEquals(999, EventSpecs.getCategoryAt(last));
        titles.clear();
        for (int c = 0; c < last - 1; c++) {
            titles.add(EventSpecs.getCategoryName(res, EventSpecs.getCategoryAt(c)));
        }
        assertSorted(titles);

        // states have no third-party or removed group: all 11 by title
        titles.clear();
        for (int g = 0; g < StateRegistry.getStateCount(); g++) {
            titles.add(StateRegistry.getStateTitle(res, StateRegistry.getStateIdAt(g)));
        }
        // All 11 state groups take part in the sort, because none of them is held back for the
        // end.
        assertEquals(11, titles.size());
        assertSorted(titles);

        // within a group, codes go by name
        for (int g = 0; g <= ActionSpecs.lastGroupIndex(); g++) {
            // Group 100 is skipped because its codes follow package and class order instead of
            // names.
            if (ActionSpecs.codeAt(g) != 100) {
                List names = new ArrayList();
                for (int i = 0; i < ActionSpecs.getActionOptionCount(g, 0); i++) {
                    names.add(ActionSpecs.getActionName(ActionSpecs.getActionCode(g, i, 0)));
                }
                assertSorted(names);
            }
        }
    }

    @Test
    public void optionQueriesReadTheSpecStrings() {
        assertEquals(6, ActionSpecs.getOptionMin(741, 1));      // "6:160:20"
        assertEquals("ms", ActionSpecs.getOptionUnit(171, 1));
        assertNull(ActionSpecs.getOptionUnit(171, 0));
        assertTrue(ActionSpecs.isOptionRequired(115, 2));       // "uvar:1"
        assertFalse(ActionSpecs.isOptionRequired(95, 0));       // "pv:2:?"
        assertEquals("m", ActionSpecs.getOptionName(130, 0));   // "m:1"
        // Option 0 of action 810 has an empty name, not null.
        assertEquals("", ActionSpecs.getOptionName(810, 0));
        assertTrue(ActionSpecs.isTrueOption(810, 3));
        assertTrue(ActionSpecs.isExemptOption(741, 1));         // minimum 6
        assertEquals(1, EventSpecs.getArgMin(309, 0));          // "1:999999:1"

        // option 0 of the ten settings actions is hidden; exactly those have a target
        int targets = 0;
        // Walks every built-in action. Each one with a target must also have a setting name and a
        // hidden option 0, and exactly ten such actions exist.
        for (int g = 0; g <= ActionSpecs.lastGroupIndex(); g++) {
            if (ActionSpecs.codeAt(g) != 100) {
                for (int i = 0; i < ActionSpecs.getActionOptionCount(g, 0); i++) {
                    int code = ActionSpecs.getActionCode(g, i, 0);
                    if (ActionSpecs.hasTarget(code)) {
                        targets++;
                        assertTrue(ActionSpecs.getSettingName(code) != null);
                        assertTrue(ActionSpecs.isHiddenOption(code, 0));
                    }
                }
            }
        }
        assertEquals(10, targets);
        // A hidden option 0 is not universal: action 303 shows it.
        assertFalse(ActionSpecs.isHiddenOption(303, 0));

        // state values: a value spec's limit is its maximum; "?" marks it optional
        assertEquals(100, StateRegistry.getValueLimit(140, 0));
        assertEquals(StateRegistry.getValueLimit(182, 1), StateRegistry.getValueLimit(182, 0));  // heart rate bounds
        assertTrue(StateRegistry.isSimpleValue(140, 0));
        assertFalse(StateRegistry.isSimpleValue(154, 0));      // "0:999999:?"
        assertTrue(StateRegistry.isSimpleValue(141, 0));       // "0:2000", listed as simple
        assertTrue(StateRegistry.isDefaultValue(140, 0));
        // State 154's optional spec also makes value 0 not valid.
        assertFalse(StateRegistry.isValueValid(154, 0));
        assertEquals("sms", StateRegistry.getValueLabel(147, 1));
    }

    @Test
    public void actionHelpersBuildIntentsAndConvertValues() {
        // An empty message adds no message extra. The last flag true sets skip UI to false, and
        // false sets it to true.
        Intent alarm = ActionSpecs.buildSetAlarmIntent(7, 30, "", true);
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        assertEquals(7, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertFalse(alarm.hasExtra(AlarmClock.EXTRA_MESSAGE));
        assertFalse(alarm.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, true));
        alarm = ActionSpecs.buildSetAlarmIntent(7, 30, "Up", false);
        assertEquals("Up", alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        assertTrue(alarm.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false));

        ComponentName battery = ActionSpecs.settingsIntent("com.android.settings.BatteryInfo").getComponent();
        // settingsIntent targets the class in the com.android.settings package.
        assertEquals("com.android.settings", battery.getPackageName());
        assertEquals("com.android.settings.BatteryInfo", battery.getClassName());

        // Spaces after commas are accepted, while both "100,0" and "1,x" give null.
        assertArrayEquals(new long[] {0, 100, 200}, ActionSpecs.parseLongList("0, 100,200"));
        for (String bad : new String[] {"100,0", "1,x"})
            assertNull(bad, ActionSpecs.parseLongList(bad));

        // Text input types always include the no-suggestions flag, and CapWords adds cap words.
        // The number types are signed for NumericInteger and use the password variation for
        // PassCode.
        int text = android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        assertEquals(text, ActionSpecs.toInputType(InputType.Normal));
        assertEquals(text | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS, ActionSpecs.toInputType(InputType.CapWords));
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED,
                ActionSpecs.toInputType(InputType.NumericInteger));
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                ActionSpecs.toInputType(InputType.PassCode));

        // The media mapping sends 3 to 0, 2 to 1, 4 to 3 and 1 to 2.
        assertArrayEquals(new int[] {0, 1, 3, 2},
                new int[] {ActionSpecs.toMediaType(3), ActionSpecs.toMediaType(2), ActionSpecs.toMediaType(4), ActionSpecs.toMediaType(1)});
        assertEquals(Color.RED, ActionSpecs.getColor(0));
    }

    @Test
    public void formatValueKeepsTenthsAndTheFixedString() {
        // State 141 keeps tenths, so 375 reads 37.5. For state 106, value 2, the number 1000 is
        // replaced by a fixed string while 999 prints as is. Value 1 prints 1000 plainly.
        assertEquals("37.5", StateRegistry.formatValue(res, 141, 0, 375));
        assertEquals("#559", StateRegistry.formatValue(res, 106, 2, 1000));
        assertEquals("999", StateRegistry.formatValue(res, 106, 2, 999));
        assertEquals("1000", StateRegistry.formatValue(res, 106, 1, 1000));
    }

    @Test
    public void xmlWritersWriteEveryEntryWithArgsOptionsAndPrivacy() throws Exception {
        StringBuilder sb = new StringBuilder();
        ActionSpecs.appendActionXml(res, true, sb);
        // An action without arguments is written as one self-closing element followed by a
        // newline.
        assertTrue(sb.toString().contains("<action code=\"300\" nameLocal=\"#1866\" catNameLocal=\"#667\" argCount=\"0\"/>\n"));
        NodeList actions = parse(sb).getElementsByTagName("action");
        // Parsed action elements equal actionCount, so every built-in action is written exactly
        // once.
        assertEquals(actionCount(), actions.getLength());
        Element stayOn = find(actions, 820);
        Element arg = (Element) stayOn.getElementsByTagName("arg").item(0);
        assertArg(arg, "#283", "int", "option", "false", "none");
        NodeList options = arg.getElementsByTagName("option");
        // The option elements of action 820's first argument match resource array 89 one for one,
        // starting with its first label.
        String[] values = ResourceUtil.getStringArray(res, 89);
        assertEquals(values.length, options.getLength());
        assertEquals(values[0], ((Element) options.item(0)).getAttribute("labelLocal"));
        // The first argument of action 95 is an optional string with privacy private.
        assertArg((Element) find(actions, 95).getElementsByTagName("arg").item(0), "#1436", "string", "string", "true", "private");

        sb.setLength(0);
        StateRegistry.appendStatesXml(res, true, sb);
        NodeList states = parse(sb).getElementsByTagName("state");
        assertEquals(StateRegistry.getSortedNames().size(), states.getLength());
        NodeList args = find(states, 140).getElementsByTagName("arg");
        // State 140 has two arguments, the second an int that takes a value or a variable.
        assertEquals(2, args.getLength());
        assertArg((Element) args.item(1), "#1801", "int", "valueOrVariable", "false", "none");
        args = find(states, 40).getElementsByTagName("arg");
        // The first argument of state 40 lists three options, and its second is a private optional
        // string.
        assertEquals(3, ((Element) args.item(0)).getElementsByTagName("option").getLength());
        assertArg((Element) args.item(1), "#190", "string", "string", "true", "private");

        sb.setLength(0);
        EventSpecs.writeEventsXml(res, sb);
        NodeList events = parse(sb).getElementsByTagName("event");
        assertEquals(EventSpecs.getEventNames().size(), events.getLength());
        // Event 8 has three arguments with mixed types and privacy, checked in the order they were
        // written.
        Element dataSms = find(events, 8);
        assertEquals("#270", dataSms.getAttribute("catNameLocal"));
        args = dataSms.getElementsByTagName("arg");
        assertArg((Element) args.item(0), "#783", "string", "string", "true", "private");
        assertArg((Element) args.item(1), "#327", "int", "valueOrVariable", "false", "private");
        assertArg((Element) args.item(2), "#1311", "string", "string", "true", "none");
    }

    @Test
    public void featureListsHoldOneEntryPerSpec() {
        // Only code 511 is reported unavailable, so of the actions only its entry comes out
        // disabled.
        StateContext available = new StateContext() {
            public boolean isAvailable(Context context, FeatureType type, int code) {
                return code != 511;
            }
        };
        List list = new ArrayList();
        ActionSpecs.addActions(ctx, available, true, list);
        int actions = list.size();
        EventSpecs.registerEvents(ctx, available, true, list);
        int events = list.size() - actions;
        // Passed false, unlike the two calls above. Each count is the list growth since the
        // previous call.
        StateRegistry.addStateSpecs(ctx, available, false, list);
        int states = list.size() - actions - events;

        assertEquals(actionCount(), actions);
        assertEquals(EventSpecs.getEventNames().size(), events);
        assertEquals(StateRegistry.getSortedNames().size(), states);
        StateSpecLoader.Entry torch = entry(list, FeatureType.FeatureAction, 511);
        assertEquals("#1998", torch.name);
        assertEquals("ah_torch", torch.help);
        // Action 511 is disabled through the caller, while 810 stays enabled.
        assertFalse(torch.enabled);
        assertTrue(entry(list, FeatureType.FeatureAction, 810).enabled);
        assertEquals("eh_phone_ringing", entry(list, FeatureType.FeatureEvent, 6).help);
        // Event 205 has no help key, so its help is null.
        assertNull(entry(list, FeatureType.FeatureEvent, 205).help);
        StateSpecLoader.Entry battery = entry(list, FeatureType.FeatureState, 140);
        assertEquals("sh_battery_level", battery.help);
        // State 140 is disabled although the caller reports it available, so the false passed to
        // addStateSpecs decides here.
        assertFalse(battery.enabled);
    }

    @Test
    public void parseGestureDataReadsTriplesAndStopsOnShortData() {
        List x = new ArrayList();
        List y = new ArrayList();
        List z = new ArrayList();
        // Values are read as x, y, z triples of floats, and a space after a comma is accepted.
        assertTrue(EventSpecs.parseGestureData("1,2,3, 4.5,5,6", x, y, z));
        assertEquals(Arrays.asList(1f, 4.5f), x);
        assertEquals(Arrays.asList(3f, 6f), z);

        x.clear();
        y.clear();
        z.clear();
        // Four numbers give one full triple plus a leftover x, so x has 2 entries and y and z have
        // 1 each. The result is false, and the partial lists are kept.
        assertFalse(EventSpecs.parseGestureData("1,2,3,4", x, y, z));
        assertArrayEquals(new int[] {2, 1, 1}, new int[] {x.size(), y.size(), z.size()});
        // A non-number in the data also makes the parse return false.
        assertFalse(EventSpecs.parseGestureData("1,x,3", new ArrayList(), new ArrayList(), new ArrayList()));
    }

    // built-in actions, counted through the groups (plugin group 100 left out)
    private static int actionCount() {
        int count = 0;
        for (int g = 0; g <= ActionSpecs.lastGroupIndex(); g++) {
            count += ActionSpecs.codeAt(g) == 100 ? 0 : ActionSpecs.getActionOptionCount(g, 0);
        }
        return count;
    }

    private static void assertSorted(List values) {
        // Sorts a copy by natural order and compares it with the original, so any out-of-order
        // pair fails.
        List sorted = new ArrayList(values);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, values);
    }

    private static org.w3c.dom.Document parse(StringBuilder xml) throws Exception {
        // The writers emit sibling elements with no single root, so they are wrapped in one before
        // the UTF-8 bytes are parsed.
        String doc = "<r>" + xml + "</r>";
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(doc.getBytes("UTF-8")));
    }

    /**
     * Compares each code attribute as a string and returns the first match. Otherwise it throws
     * AssertionError naming the code, which fails the test.
     */
    private static Element find(NodeList elements, int code) {
        for (int i = 0; i < elements.getLength(); i++) {
            Element e = (Element) elements.item(i);
            if (e.getAttribute("code").equals(Integer.toString(code))) {
                return e;
            }
        }
        throw new AssertionError("no element with code " + code);
    }

    /**
     * Checks the five attributes that each writer puts on an arg element.
     */
    private static void assertArg(Element arg, String name, String dataType, String contentType, String optional, String privacy) {
        assertEquals(name, arg.getAttribute("nameLocal"));
        assertEquals(dataType, arg.getAttribute("dataType"));
        assertEquals(contentType, arg.getAttribute("contentType"));
        assertEquals(optional, arg.getAttribute("optional"));
        assertEquals(privacy, arg.getAttribute("privacy"));
    }

    /**
     * Returns the first entry matching both type and code, because the same code can appear under
     * different feature types. If none matches, it fails with the type and code.
     */
    private static StateSpecLoader.Entry entry(List list, FeatureType type, int code) {
        for (Object o : list) {
            StateSpecLoader.Entry e = (StateSpecLoader.Entry) o;
            if (e.type == type && e.code == code) {
                return e;
            }
        }
        throw new AssertionError("no entry " + type + " " + code);
    }
}
