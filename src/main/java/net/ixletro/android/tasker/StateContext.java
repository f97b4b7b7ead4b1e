/*
 * One callback that the loaders consult for each feature.
 */
package net.ixletro.android.tasker;

import android.content.Context;

/**
 * The caller's side of a feature list (ActionSpecs.addActions, EventSpecs.registerEvents,
 * StateRegistry.addStateSpecs): it tells the loaders whether a feature can be used here.
 */
public interface StateContext {
    /**
     * A false answer makes StateSpecLoader.add mark the feature's entry disabled.
     */
    boolean isAvailable(Context context, FeatureType type, int code);
}
