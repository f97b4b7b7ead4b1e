/*
 * Describes one built-in action for the editor. The Spec base holds the code, title id, help name
 * and the per-option arrays, and this class adds the group and decodes the kind bits. Option
 * getters take an index from 0 to getArgCount() - 1.
 */
package net.ixletro.android.tasker;

/**
 * One built-in action: (code, title id, group, kind bits, help name), then groups of
 * (type, label id, spec string, privacy, unread). Kind bits: 1 repeatable, 2 changes a system
 * setting (the settings actions), 4 special flag, 8 required option.
 */
public class ActionSpec extends Spec {
    public final int group;
    /**
     * Kind bits are ORed together, so 9 means repeatable with a required option and 10 means a
     * settings action with a required option.
     */
    private final int kind;

    public ActionSpec(int code, int titleId, int group, int kind, String name, Object... options) {
        // The 5 matches the five fields of each option group that follows the fixed arguments.
        super(code, titleId, name, 5, options);
        this.group = group;
        this.kind = kind;
    }

    public boolean hasTarget() {
        // Only bit 2 counts here, so a kind of 3 is both a settings action and repeatable.
        return (kind & 2) != 0;
    }

    public boolean isRepeatable() {
        return (kind & 1) != 0;
    }

    public int getOptionKind(int option) {
        // Returns the same value as getOptionType, because both read the types array.
        return types[option];
    }

    public int getOptionLabelResId(int option) {
        return labelIds[option];
    }

    public int getTitleResId() {
        return titleId;
    }

    public int getArgCount() {
        return types.length;
    }

    public PrivacyLevel getOptionFlag(int option) {
        return privacy[option];
    }

    public boolean hasSpecialFlag() {
        return (kind & 4) != 0;
    }

    public int getOptionType(int option) {
        return types[option];
    }

    public boolean hasRequiredOption() {
        // Bit 8 is independent of the others, so kind 8 alone marks only a required option.
        return (kind & 8) != 0;
    }

    public String getHelpText() {
        return name;
    }

    public String getOptionSpec(int option) {
        return specs[option];
    }
}
