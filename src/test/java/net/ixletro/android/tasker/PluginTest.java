/*
 * Checks that fake plugin activities, once installed and rescanned, show up in the action, event
 * and state registries with assigned codes, names, XML entries and feature-list entries. A helper
 * registers each activity with a label and an intent filter for one plugin action string, and the
 * single test then queries ActionSpecs, EventSpecs and StateRegistry in turn. The registries keep
 * static state that ConditionRegistry.scan fills, so every assertion depends on that scan running
 * after all the addPlugin calls.
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    /**
     * Registers a fake activity through Robolectric's package manager shadow, with the label the
     * registries later show. Its single intent filter carries the action string that decides which
     * registry picks the activity up: edit setting, edit event or edit condition.
     */
    private static void addPlugin(Context ctx, String pkg, String cls, String label, String action, int priority) {
        ComponentName cn = new ComponentName(pkg, cls);
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(action);
        // a higher priority comes first from the PackageManager; codes must not follow it
        filter.setPriority(priority);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    @Test
    public void installedPluginsJoinTheThreeRegistries() {
        Context ctx = RuntimeEnvironment.getApplication();
        // the app's own start scanned before these were installed
        addPlugin(ctx, "org.plug", "org.plug.Zeta", "Zeta Send", "com.twofortyfouram.locale.intent.action.EDIT_SETTING", 9);
        addPlugin(ctx, "org.plug", "org.plug.Alpha", "Alpha Beep", "com.twofortyfouram.locale.intent.action.EDIT_SETTING", 0);
        addPlugin(ctx, "org.ev", "org.ev.Edit", "Door Knock", "net.ixletro.android.tasker.ACTION_EDIT_EVENT", 0);
        addPlugin(ctx, "org.st", "org.st.Edit", "Room Dark", "com.twofortyfouram.locale.intent.action.EDIT_CONDITION", 0);
        // Rescans after all four plugins are in place, because the assertions below read only what
        // this scan stored.
        ConditionRegistry.scan(ctx);

        // actions: group 100, codes from 1000 in package/class order
        int group = ActionSpecs.indexOfGroup(100);
        // Org.plug.Alpha gets 1000 and org.plug.Zeta gets 1001, although Zeta's filter was given
        // priority 9 and would be returned first.
        assertEquals(2, ActionSpecs.getActionOptionCount(group, 0));
        assertEquals(1000, ActionSpecs.getActionCode(group, 0, 0));
        assertEquals(1001, ActionSpecs.getActionCode(group, 1, 0));
        assertEquals(1001, ActionSpecs.codeForName("Zeta Send"));
        assertEquals("Alpha Beep", ActionSpecs.getActionName(1000));
        // Code 1002 was never assigned, so its name lookup gives null, while an unknown name gives
        // -1 from the reverse lookup.
        assertNull(ActionSpecs.getActionName(1002));
        assertEquals(-1, ActionSpecs.codeForName("Nothing Such"));
        StringBuilder sb = new StringBuilder();
        ActionSpecs.appendUnavailableXml(sb);
        // Passing the XML as the message prints the whole output if the self-closing entry for
        // 1001 is missing.
        assertTrue(sb.toString(), sb.indexOf("<action code=\"1001\" nameLocal=\"Zeta Send\"/>") >= 0);
        // matches (case ignored) and then every plugin name
        List names = ActionSpecs.getVariableNames("zeta");
        // Three names: Zeta Send as the match, then both plugin names in code order, Alpha Beep
        // and then Zeta Send again at index 2.
        assertEquals(names.toString(), 3, names.size());
        assertEquals("Zeta Send", names.get(0));
        assertEquals("Alpha Beep", names.get(1));

        // events: category 75, codes from 10000
        int cat = EventSpecs.getCategoryIndex(75);
        assertEquals(1, EventSpecs.getEventCount(cat));
        assertEquals(10000, EventSpecs.getEventCodeAt(cat, 0));
        assertEquals("Door Knock", EventSpecs.getEventName(10000));
        assertEquals(10000, EventSpecs.getEventCodeByName("Door Knock"));
        assertTrue(EventSpecs.getMatchingEvents("knock").contains("Door Knock"));
        // Event matching looks only at event names, so a word from an action plugin's label finds
        // nothing.
        assertEquals(0, EventSpecs.getMatchingEvents("Send").size());

        // states: group 50 and the conditions XML with the label
        int stateGroup = -1;
        // Finds the group index of state id 50 by scanning. If none matched, stateGroup would stay
        // -1 and the lookups below would fail.
        for (int i = 0; i < StateRegistry.getStateCount(); i++)
            if (StateRegistry.getStateIdAt(i) == 50)
                stateGroup = i;
        assertEquals(1, StateRegistry.getStateValueCount(stateGroup));
        assertEquals(1000, StateRegistry.getStateValueAt(stateGroup, 0));
        assertEquals(1000, StateRegistry.getIdByName("Room Dark"));
        sb = new StringBuilder();
        StateRegistry.appendConditionsXml(sb);
        // State plugin codes also start at 1000, independent of the action codes, and the plugin
        // condition is the final line of the conditions XML.
        assertTrue(sb.toString(), sb.toString().endsWith("<state code=\"1000\" nameLocal=\"Room Dark\"/>\n"));

        // feature lists: the plugin entries follow the built-ins, usable as the caller says
        StateContext caller = new StateContext() {
            public boolean isAvailable(Context context, FeatureType type, int code) {
                return code != 1001;
            }
        };
        List list = new ArrayList();
        // The plugin actions come after the built-ins, so the last two slots hold codes 1000 and
        // 1001 in that order.
        ActionSpecs.addActions(ctx, caller, true, list);
        assertEntry(list.get(list.size() - 2), FeatureType.FeatureActionPlugin, 1000, "Alpha Beep", true);
        assertEntry(list.get(list.size() - 1), FeatureType.FeatureActionPlugin, 1001, "Zeta Send", false);
        list.clear();
        // The list was cleared first, so its last entry after this call is the event plugin.
        EventSpecs.registerEvents(ctx, caller, true, list);
        assertEntry(list.get(list.size() - 1), FeatureType.FeatureEventPlugin, 10000, "Door Knock", true);
        // Appended without clearing, so the state plugin becomes the last entry. Its code 1000 is
        // enabled because the caller's rule rejects only 1001.
        StateRegistry.addStateSpecs(ctx, caller, true, list);
        assertEntry(list.get(list.size() - 1), FeatureType.FeatureStatePlugin, 1000, "Room Dark", true);
    }

    private static void assertEntry(Object o, FeatureType type, int code, String name, boolean enabled) {
        // Casts the list element to the loader's entry type and compares its four public fields
        // with the expected values.
        StateSpecLoader.Entry e = (StateSpecLoader.Entry) o;
        assertEquals(type, e.type);
        assertEquals(code, e.code);
        assertEquals(name, e.name);
        assertEquals(enabled, e.enabled);
    }
}
