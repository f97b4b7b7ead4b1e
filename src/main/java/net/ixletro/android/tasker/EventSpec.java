/*
 * Describes one built-in event. The Spec base holds the code, name id, help name and the
 * per-argument arrays, and this class adds the category and the data used to match broadcasts:
 * intent action, data scheme and two flags.
 */
package net.ixletro.android.tasker;

/**
 * One built-in event: (code, name id, category, help name, intent action, data scheme,
 * restricted, priority), then groups of (type, label id, spec string, privacy).
 */
public class EventSpec extends Spec {
    public final int category;
    private final String intentAction;
    private final String scheme;
    private final boolean restricted;
    private final boolean priority;

    public EventSpec(int code, int nameId, int category, String name, String intentAction, String scheme, boolean restricted, boolean priority, Object... args) {
        // The 4 matches the four fields of each argument group after the fixed arguments.
        super(code, nameId, name, 4, args);
        this.category = category;
        this.intentAction = intentAction;
        this.scheme = scheme;
        this.restricted = restricted;
        this.priority = priority;
    }

    public int getArgCount() {
        // Every per-argument getter takes an index from 0 to getArgCount() - 1.
        return types.length;
    }

    public String getDescription() {
        // Returns the help name exactly as passed to the constructor.
        return name;
    }

    public int getArgNameResId(int arg) {
        return labelIds[arg];
    }

    public String getArgSpec(int arg) {
        return specs[arg];
    }

    public int getArgType(int arg) {
        return types[arg];
    }

    public String getIntentAction() {
        return intentAction;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public String getAction() {
        // This returns the data scheme, while getIntentAction gives the intent action.
        return scheme;
    }

    public boolean isPriority() {
        return priority;
    }

    public PrivacyLevel getArgPrivacy(int arg) {
        return privacy[arg];
    }

    public int getNameResId() {
        // Reads the same titleId field that ActionSpec exposes as getTitleResId.
        return titleId;
    }
}
