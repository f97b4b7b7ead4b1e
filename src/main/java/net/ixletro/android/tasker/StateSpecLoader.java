package net.ixletro.android.tasker;

import android.content.Context;

import java.util.List;

public final class StateSpecLoader {
    public static void load(Context context, StateContext stateContext, FeatureType type, String[] names, String helpPrefix, Spec[] specs, boolean flag, List result) {
    }
}
