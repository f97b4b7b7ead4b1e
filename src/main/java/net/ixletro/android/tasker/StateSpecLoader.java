/*
 * Turns built-in specs or single plugins into Entry rows, appended to the caller's list in the
 * order given. Each row's enabled flag combines the caller's flag with the StateContext's answer
 * for that feature.
 */
package net.ixletro.android.tasker;

import android.content.Context;

import java.util.List;

/**
 * Fills a feature list: one Entry per built-in spec (load) or per plugin (add, from
 * ConditionRegistry.register).
 */
public final class StateSpecLoader {

    public static class Entry {
        public final FeatureType type;
        public final int code;
        public final String name;
        // the help prefix joined to the spec's help name; null when it has none
        public final String help;
        // the caller's flag, and the feature usable here
        public final boolean enabled;

        Entry(FeatureType type, int code, String name, String help, boolean enabled) {
            this.type = type;
            this.code = code;
            this.name = name;
            this.help = help;
            this.enabled = enabled;
        }
    }

    /**
     * names[i] is the loaded name of specs[i].
     */
    public static void load(Context context, StateContext stateContext, FeatureType type, String[] names, String helpPrefix, Spec[] specs, boolean enabled, List result) {
        for (int i = 0; i < specs.length; i++) {
            // With helpPrefix "ah" and help name "wifi", the help is "ah_wifi". names must be at
            // least as long as specs.
            String help = specs[i].name == null ? null : helpPrefix + "_" + specs[i].name;
            add(context, stateContext, type, specs[i].code, names[i], help, enabled, result);
        }
    }

    static void add(Context context, StateContext stateContext, FeatureType type, int code, String name, String help, boolean enabled, List result) {
        // The && skips isAvailable when enabled is false, so the context is asked only about
        // features the caller enabled.
        result.add(new Entry(type, code, name, help, enabled && stateContext.isAvailable(context, type, code)));
    }
}
