/*
 * Feature kinds: action, event and state, each in built-in and plugin form.
 */
package net.ixletro.android.tasker;

public enum FeatureType {
    FeatureAction, FeatureActionPlugin, FeatureEvent, FeatureEventPlugin, FeatureState, FeatureStatePlugin
}
