package net.ixletro.android.tasker;

import android.content.Context;

import java.util.List;

public final class ConditionRegistry {
    public static void scan(Context context) {
    }

    public static int lastIndex() {
        return 0;
    }

    public static int getCount(ConditionType type) {
        return 0;
    }

    public static int getCodeAt(ConditionType type, int index) {
        return -1;
    }

    public static boolean hasName(ConditionType type, String name) {
        return false;
    }

    public static int getCodeByName(ConditionType type, String name) {
        return -1;
    }

    public static String getName(ConditionType type, int code) {
        return null;
    }

    public static void register(Context context, StateContext stateContext, ConditionType type, FeatureType featureType, List result) {
    }

    public static void addMatches(ConditionType type, String filter, List result) {
    }

    public static void addAll(ConditionType type, List result) {
    }

    public static void sortMatches(ConditionType type, List result) {
    }
}
