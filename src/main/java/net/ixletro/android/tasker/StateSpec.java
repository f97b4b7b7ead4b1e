/*
 * Wraps one state's table row: Spec parses the argument groups, and the getters expose them by
 * index.
 */
package net.ixletro.android.tasker;

/**
 * One built-in state: (id, title id, group, intent action, second intent action, help name),
 * then groups of (mode, label id, spec string, privacy, unread).
 */
public class StateSpec extends Spec {
    /**
     * Holds the same value as code.
     */
    public final int id;
    public final int group;
    private final String action;
    private final String action2;

    public StateSpec(int id, int titleId, int group, String action, String action2, String name, Object... values) {
        // Groups are five values long, and Spec reads only the first four.
        super(id, titleId, name, 5, values);
        this.id = id;
        this.group = group;
        this.action = action;
        this.action2 = action2;
    }

    /**
     * Every indexed getter needs i below getValueCount, the number of groups.
     */
    public String getValueAt(int i) {
        return specs[i];
    }

    public String getName() {
        return name;
    }

    public int getOptionRes(int i) {
        return labelIds[i];
    }

    public int getTitleRes() {
        return titleId;
    }

    public int getValueCount() {
        return types.length;
    }

    public PrivacyLevel getFlagsAt(int i) {
        return privacy[i];
    }

    public String getHint() {
        // Returns the first intent action; getTag returns the second.
        return action;
    }

    public String getTag() {
        return action2;
    }

    public int getValueMode(int i) {
        return types[i];
    }
}
