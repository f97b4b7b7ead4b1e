/*
 * Plugin kinds whose ordinal indexes ConditionRegistry's parallel arrays, so the order matters.
 */
package net.ixletro.android.tasker;

public enum ConditionType {
    Action, Event, Condition
}
