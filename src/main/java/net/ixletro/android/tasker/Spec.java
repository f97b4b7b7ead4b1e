/*
 * Unpacks a flat array of argument groups into parallel per-argument arrays at construction,
 * reading the first four values of each group.
 */
package net.ixletro.android.tasker;

/**
 * What the action, event and state specs have in common: a code, a title, a help name and the
 * argument groups that follow the fixed values in the tables. Each group starts with
 * (type, label id, spec string, privacy); action and state groups carry one more int that no
 * caller reads.
 */
public abstract class Spec {
    public final int code;
    final int titleId;
    final String name;
    final int[] types;
    final int[] labelIds;
    final String[] specs;
    final PrivacyLevel[] privacy;

    Spec(int code, int titleId, String name, int groupSize, Object[] groups) {
        this.code = code;
        this.titleId = titleId;
        this.name = name;
        // Integer division: with groupSize 5, ten values give two groups, and any leftover values
        // are dropped.
        int count = groups.length / groupSize;
        types = new int[count];
        labelIds = new int[count];
        specs = new String[count];
        privacy = new PrivacyLevel[count];
        for (int i = 0; i < count; i++) {
            int at = i * groupSize;
            types[i] = (Integer) groups[at];
            labelIds[i] = (Integer) groups[at + 1];
            specs[i] = (String) groups[at + 2];
            // The int is an ordinal of PrivacyLevel; one outside its range throws
            // ArrayIndexOutOfBoundsException. A value of the wrong type in any slot throws
            // ClassCastException.
            privacy[i] = PrivacyLevel.values()[(Integer) groups[at + 3]];
        }
    }
}
